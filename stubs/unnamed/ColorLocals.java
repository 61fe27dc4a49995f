package unnamed;

/** Stands in for material3's LocalColorScheme under another merged name (alias holder of LocalColorScheme.a). */
public final class ColorLocals {
    public static final CompositionLocalKey current = LocalColorScheme.a;

    private ColorLocals() {
    }
}
