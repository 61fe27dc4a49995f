package unnamed;

/** Stands in for AndroidX's emoji2 processor callback (compile-only: what the decompiled code calls; nothing runs it). */
public class EmojiEndCallback {
    public int end;
    public EmojiEndCallback(int a0) {
    }
}
