package unnamed;

/** Stands in for AndroidX's EmojiSpan (compile-only: what the decompiled code calls; nothing runs it). */
public class EmojiMarkSpan {
}
