package unnamed;

/** Stands in for material3's DrawerDefaults (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawerDefaults {
    public static final DrawerSpec INSTANCE = new DrawerSpec();
}
