/*
 * Validates list indexes, returning the index unchanged so a check can wrap it inline.
 */
package unnamed;

import java.util.List;

/**
 * Index checks of a list view: an element index lies below the size, a position index (where an
 * insert may go) at most at the size.
 */
public final class ListIndexes {
    private ListIndexes() {
    }

    /**
     * For size 3, indexes 0 to 2 pass; 3 or -1 throws with index and size in the message.
     */
    public static int elementIndex(int index, List list) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        return index;
    }

    /**
     * For size 3, 0 to 3 pass, since an insert point or iterator may sit after the last element.
     */
    public static int positionIndex(int index, List list) {
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        return index;
    }
}
