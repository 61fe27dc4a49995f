/*
 * Static forwarders to Kotlin's collection functions for Java callers, with addAll, takeLast and
 * the size helpers taking their arguments in the orders shown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections helpers merged into one class by the shrinker. addAll takes the elements
 * first and the collection they go into second.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns true only if destination changed; elements are added in their iteration order.
     */
    public static boolean addAll(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /**
     * Gives the real size for a Collection and defaultSize for any other Iterable, whose size is
     * unknown without walking it.
     */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /**
     * Same result as collectionSizeOrDefault.
     */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    public static ArrayList toMutableList(Collection items) {
        // Always a new ArrayList, even when items already is one.
        return new ArrayList(items);
    }

    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    /**
     * The count comes first; a negative count throws, and one above the size returns every item.
     */
    public static List takeLast(int count, List items) {
        return CollectionsKt.takeLast(items, count);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return Collections2.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
