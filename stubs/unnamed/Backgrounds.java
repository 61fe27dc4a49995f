package unnamed;

/** Stands in for Compose's Modifier.background; nothing is drawn, so the chain stays as it is. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        // No background element is appended, unlike Compose.
        return modifier;
    }

    public static UiModifier backgroundColor(long color, UiModifier modifier) {
        return modifier;
    }
}
