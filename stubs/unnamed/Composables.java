package unnamed;

/** Stands in for the shrinker-merged Text render / listOf / font-resolver helper (compile-only: what the decompiled code calls; nothing runs it). */
public class Composables {
    public EmojiScanner processor;
    public static java.util.List singleList(Object a0) { return java.util.Collections.singletonList(a0); }
    public Object resolve(Object key, java.util.List items) { return null; }
}
