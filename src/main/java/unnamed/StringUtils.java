package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin.text helpers (StringsKt) merged into one class by the shrinker.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
