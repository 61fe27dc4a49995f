package unnamed;

/** Stands in for Compose's group path helper (compile-only: what the decompiled code calls; nothing runs it). */
public class GroupUtils {
    public static Object collectPath(Object a0, int a1, Object a2) { return null; }
}
