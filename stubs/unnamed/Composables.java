package unnamed;

/** Stands in for the shrinker-merged Text render / listOf / font-resolver helper (compile-only: what the decompiled code calls; nothing runs it). */
public class Composables {
    public EmojiScanner processor;
    public static java.util.List singleList(Object a0) { return java.util.Collections.singletonList(a0); }
    public Object resolve(Object key, java.util.List items) { return null; }

    /** A text field's decoration (compile-only: ComposableLambda2, which nothing here builds). */
    public static void render(kotlin.jvm.functions.Function0 text, TextLayoutParams modifier, float weight, UiModifier alignment, FontFamily fontFamily, long fontSize, long contentColor, TextLayoutParams style, ComposableLambda content, SlotComposer composer, int changed, int defaults) {
    }
}
