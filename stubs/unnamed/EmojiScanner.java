package unnamed;

/** Stands in for AndroidX's EmojiProcessor (compile-only: what the decompiled code calls; nothing runs it). */
public class EmojiScanner {
    public EmojiSpanFactory spanFactory;
    public EmojiMetadata metadata;
    public GlyphTester glyphTester;

    public Object process(Object a0, int a1, int a2, int a3, boolean a4, Object a5) { return null; }
}
