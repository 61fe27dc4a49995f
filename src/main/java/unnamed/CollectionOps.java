/*
 * Static forwarders to Kotlin's collection functions for Java callers, some taking their arguments
 * in a different order from the Kotlin receivers.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections helpers merged into one class by the shrinker. drop takes the count first.
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * The count comes before the items, the reverse of CollectionsKt.drop; a negative count throws
     * IllegalArgumentException.
     */
    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Returns a new list without the first element equal to element; later equal elements stay.
     */
    public static List minus(Iterable items, Object element) {
        return CollectionsKt.minus(items, element);
    }

    /** The items as they are when already a collection, else copied into a list. */
    public static Collection normalize(Iterable items) {
        // A collection comes back as the same object, not copied, so later changes to it show
        // through; other iterables are copied once.
        return items instanceof Collection ? (Collection) items : CollectionsKt.toList(items);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // Forwards to Collections2, so both classes format lists the same way.
        return Collections2.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
