package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

/** Stands in for Compose's LazyListIntervalContent, the LazyListScope a LazyColumn's content fills. */
public final class LazyListBuilder {
    /** Stands in for MutableIntervalList: intervals of items, each with its size. */
    public static final class Intervals {
        final ArrayList<ContentHolder> list = new ArrayList<>();
        final ArrayList<Integer> sizes = new ArrayList<>();

        public void add(int size, ContentHolder interval) {
            sizes.add(size);
            list.add(interval);
        }
    }

    public final Intervals intervals = new Intervals();

    /** LazyListScope.item: one item with the content (LazyItemScope, Composer, changed). */
    public static void item(LazyListBuilder scope, Function3 content) {
        // This item takes no key or content type, unlike LazyListScope.item, which accepts both.
        scope.intervals.add(1, new ContentHolder(null, null, content, true));
    }
}
