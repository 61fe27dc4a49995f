/*
 * Presents an ArrayList as a Kotlin mutable list. Reads and writes go straight to the backing list
 * after their index is run through ListIndexes, and iteration is handed to ListViewIterator
 * starting at a given position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.collections.AbstractMutableList;

public final class ListViewWrapper extends AbstractMutableList {
    /**
     * The list passed in is stored by reference, so changes made through the wrapper and direct
     * changes to this list show up in both.
     */
    public final ArrayList items;

    public ListViewWrapper(ArrayList arrayList) {
        super();
        this.items = arrayList;
    }

    @Override
    public void add(int i, Object obj) {
        // Insertion uses positionIndex while get, set and removeAt use elementIndex.
        this.items.add(ListIndexes.positionIndex(i, this), obj);
    }

    @Override
    public Object removeAt(int i) {
        return this.items.remove(ListIndexes.elementIndex(i, this));
    }

    @Override
    public final Object get(int i) {
        return this.items.get(ListIndexes.elementIndex(i, this));
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final Iterator iterator() {
        // Both iterator() and listIterator() start at position 0, and listIterator(i) starts at i.
        return new ListViewIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListViewIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListViewIterator(this, i);
    }

    @Override
    public Object set(int index, Object element) {
        return this.items.set(ListIndexes.elementIndex(index, this), element);
    }

    @Override
    public void clear() {
        this.items.clear();
    }
}
