/*
 * Wraps a ListIterator over a ListViewWrapper's items and forwards every call to it, so reads and
 * changes act on that list directly.
 */
package unnamed;

import java.util.ListIterator;

/**
 * The list iterator of a ListViewWrapper: it walks and changes the wrapped list itself.
 */
public final class ListViewIterator implements ListIterator {
    private final ListIterator items;

    public ListViewIterator(ListViewWrapper list, int index) {
        // The range check uses the wrapper's size, and index may equal it, which starts the
        // iterator after the last element.
        this.items = list.items.listIterator(ListIndexes.positionIndex(index, list));
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }

    @Override
    public boolean hasPrevious() {
        return items.hasPrevious();
    }

    @Override
    public Object previous() {
        return items.previous();
    }

    @Override
    public int nextIndex() {
        return items.nextIndex();
    }

    @Override
    public int previousIndex() {
        return items.previousIndex();
    }

    @Override
    public void remove() {
        // remove, set and add follow ListIterator's rules: remove and set need a preceding next or
        // previous.
        items.remove();
    }

    @Override
    public void set(Object element) {
        items.set(element);
    }

    @Override
    public void add(Object element) {
        items.add(element);
    }
}
