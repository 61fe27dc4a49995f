package unnamed;

/** Stands in for Compose's DrawerState error helper (compile-only: what the decompiled code calls; nothing runs it). */
public class ComposeChecks {
    public static void fail(Object a0, Object a1, Object a2) { throw new IllegalStateException(a0 + String.valueOf(a1) + a2); }
}
