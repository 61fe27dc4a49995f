package unnamed;

/** Stands in for material3's LocalTypography (a, local, key, KEY, LOCAL and current are the callers' names). */
public final class LocalTypeScale {
    public static final CompositionLocalKey a = new CompositionLocalKey(TypeScale::new);
    public static final CompositionLocalKey local = a;
    public static final CompositionLocalKey key = a;
    public static final CompositionLocalKey KEY = a;
    public static final CompositionLocalKey LOCAL = a;
    public static final CompositionLocalKey current = a;

    private LocalTypeScale() {
    }
}
