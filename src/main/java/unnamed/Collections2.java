/*
 * Static list helpers for Java callers: copying variants of plus, null-safe first and last
 * lookups, take, and a joinToString that tolerates null affixes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections helpers merged into one class by the shrinker.
 */
public final class Collections2 {
    private Collections2() {
    }

    public static List sortedCopy(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static ArrayList plus(Collection items, Object element) {
        // Capacity covers the copy plus one element, so the final add never grows the array.
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    public static ArrayList plusAll(Collection items, Iterable elements) {
        // Copies items first, so the collection passed in is left unchanged.
        ArrayList result = new ArrayList(items);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /**
     * Returns null for an empty list instead of throwing, as lastOrNull below does.
     */
    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /**
     * A count larger than the size returns every item; a negative one throws.
     */
    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    /** Null prefix or postfix reads as none; the limit is unbounded. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // The defaults argument is not read, and a null transform appends each element as its own
        // text. Example: [1, 2] with separator "-" and null affixes gives "1-2".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
