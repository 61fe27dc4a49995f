package unnamed;

/** Stands in for material3's LocalColorScheme under another merged name (alias holder of LocalDuration.a). */
public final class ColorLocals {
    public static final CompositionLocalKey current = LocalDuration.a;

    private ColorLocals() {
    }
}
