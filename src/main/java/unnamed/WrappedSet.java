/*
 * Mutable Set view over a SlotHashSet. Reads go through set and writes through mutableSet, which
 * the constructor points at the same instance. Bulk add and remove report a change by comparing
 * the backing size before and after. retainAll scans the set's metadata words directly and removes
 * slots whose elements the argument lacks.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class WrappedSet implements KMutableCollection, Set, KMappedMarker {
    public final SlotHashSet set;
    public final SlotHashSet mutableSet;

    public WrappedSet(SlotHashSet set) {
        this.set = set;
        this.mutableSet = set;
    }

    @Override
    public final boolean add(Object obj) {
        return this.mutableSet.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // A null collection is rejected by the getClass call; adding only duplicates leaves size
        // unchanged, so the result is false.
        collection.getClass();
        SlotHashSet target = this.mutableSet;
        int before = target.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            target.addElement(it.next());
        }
        return before != target.size;
    }

    @Override
    public final void clear() {
        this.mutableSet.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact WrappedSet class and equal backing sets; a plain Set with the
        // same elements is not equal.
        return obj != null && WrappedSet.class == obj.getClass() && this.set.equals(((WrappedSet) obj).set);
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new WrappedSetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.mutableSet.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        SlotHashSet target = this.mutableSet;
        int before = target.size;
        for (Object element : (Iterable) collection) {
            target.removeElement(element);
        }
        return before != target.size;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        SlotHashSet target = this.mutableSet;
        Object[] elements = target.elements;
        int before = target.size;
        long[] metadata = target.metadata;
        // Metadata holds one control byte per slot, eight per long; the last word is not scanned,
        // so a length of 2 gives a single group, group 0.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // groups whose control bytes are all empty or deleted are skipped
                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // For a group below lastGroup the difference is negative, its complement
                    // non-negative and the shift 0, giving 8 slots; at lastGroup it gives 7. For
                    // example, with lastGroup 0, group 0 scans 7 slots.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((255L & word) < 128L) {
                            // Slot index is group times 8 plus the slot within the word; removeAt
                            // works on that index while the local word copy keeps the scan going.
                            int index = (group << 3) + slot;
                            // Each occupied slot is kept only if the argument collection contains
                            // its element.
                            if (!CollectionsKt.contains((Iterable) collection, elements[index])) {
                                target.removeAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    // A group of fewer than 8 slots is the last one, so the loop ends there.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Change is detected by size, so a scan that keeps every element returns false.
        return before != target.size;
    }

    @Override
    public final int size() {
        return this.set.size;
    }

    @Override
    public final Object[] toArray() {
        return NodeViews.toArrayOf(this);
    }

    @Override
    public final String toString() {
        return this.set.toString();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return NodeViews.toArrayInto(this, objArr);
    }
}
