package unnamed;

/** Stands in for Compose's DrawerDefaults (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawerDefaults {
    public static MetricsSpec INSTANCE;
}
