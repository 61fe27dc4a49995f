package unnamed;

/** Stands in for Compose's composition local keys (compile-only: what the decompiled code calls; nothing runs it). */
public class LocalKeys {
    public static Object PRIMARY = new Object();
    public static int key;
}
