/*
 * Static wrappers around kotlin.text's StringsKt functions, each forwarding its arguments
 * unchanged.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin.text helpers (StringsKt: number parsing, startsWith, repeat) merged into one class by the
 * shrinker.
 */
public final class NumberParsing {
    private NumberParsing() {
    }

    /**
     * Returns null instead of throwing when text is not a valid number in radix: "ff" with radix
     * 16 gives 255, "fg" gives null.
     */
    public static Integer parseIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /**
     * The same call as parseIntOrNull, under Kotlin's name.
     */
    public static Integer toIntOrNull(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Kotlin's repeat throws for a negative count; "ab" with 3 gives "ababab", and 0 gives an
     * empty string.
     */
    public static String repeat(CharSequence text, int count) {
        return StringsKt.repeat(text, count);
    }
}
