package unnamed;

/** The composition local of the app's colours. */
public final class LocalColors {
    public static final CompositionLocalKey local = new CompositionLocalKey(ColorPalette::new);

    private LocalColors() {
    }
}
