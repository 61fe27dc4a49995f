package unnamed;

/** Stands in for AndroidX's EmojiCompat (compile-only: what the decompiled code calls; nothing runs it). */
public class EmojiHelper {
    public Composables helper;
    public Integer getEmojiStart(Object a0, int a1) { return null; }
    public int getLoadState() { return 0; }
    public static EmojiHelper get() { return null; }
    public static boolean isConfigured() { return false; }
}
