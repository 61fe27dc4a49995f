package unnamed;

/** Stands in for Compose's text default size helpers (compile-only: what the decompiled code calls; nothing runs it). */
public class OffsetUtils {
    public static final String defaultText = "H";
    public static long measureDefaultText(Object a0, Object a1, Object a2) { return 0; }
}
