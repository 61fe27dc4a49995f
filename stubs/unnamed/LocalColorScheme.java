package unnamed;

/** Stands in for material3's LocalColorScheme (a, local, key and LOCAL are the callers' names). */
public final class LocalColorScheme {
    public static final CompositionLocalKey a = new CompositionLocalKey(ColorScheme::new);
    public static final CompositionLocalKey local = a;
    public static final CompositionLocalKey key = a;
    public static final CompositionLocalKey LOCAL = a;
    /** material3's LocalContentColor (a boxed colour), merged into this class. */
    public static final CompositionLocalKey contentColor = new CompositionLocalKey(() -> new ColorValue(ColorValue.Black));

    private LocalColorScheme() {
    }
}
