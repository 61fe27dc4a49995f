/*
 * Keeps slots in an AtomicReferenceArray that put replaces with a larger copy when a write lands
 * past its end. Reads past the end return null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Growable Reference Array
 */
public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int i) {
        // Reads the field once, so the length check and the lookup use the same array.
        AtomicReferenceArray<Object> a = this.array;
        return i < a.length() ? a.get(i) : null;
    }

    public final void put(int index, Slot slot) {
        AtomicReferenceArray<Object> curr = this.array;
        int currentLen = curr.length();

        if (index < currentLen) {
            curr.set(index, slot);
        } else {
            int minNewLen = index + 1;
            int growthLen = currentLen * 2;
            // The new length is the larger of double the old length and index + 1. Length 4 with
            // index 5 gives 8, length 4 with index 20 gives 21, and length 0 with index 0 gives 1.
            int newLen = minNewLen < growthLen ? growthLen : minNewLen;

            AtomicReferenceArray<Object> newArr = new AtomicReferenceArray<>(newLen);
            // Copies every old slot before the new array is published to the field.
            for (int i = 0; i < currentLen; i++) {
                newArr.set(i, curr.get(i));
            }
            newArr.set(index, slot);
            this.array = newArr;
        }
    }
}
