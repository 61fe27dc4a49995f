/*
 * Int-keyed map stored as parallel arrays: keys sorted ascending, values at matching positions,
 * and size counting the used prefix. put binary-searches the keys and overwrites a match.
 * Otherwise it reuses a deleted entry at the insertion point, or shifts later entries right,
 * growing both arrays together when they are full.
 */
package unnamed;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class SparseObjectArray implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    /**
     * The loop picks the smallest (1 << shift) - 12 that is at least 40, trying 4, 20 and then 52,
     * so both arrays start at 52 / 4 = 13 slots.
     */
    public SparseObjectArray() {
        int capacity = 40;
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (40 <= candidate) {
                capacity = candidate;
                break;
            }
        }
        int length = capacity / 4;
        this.keys = new int[length];
        this.values = new Object[length];
    }

    @Override
    public final SparseObjectArray clone() {
        try {
            // Both arrays are copied so that puts on the clone leave this map alone, though the
            // stored objects are shared; any throwable is rethrown unchecked by sneakyThrow.
            SparseObjectArray copy = (SparseObjectArray) super.clone();
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void put(int key, Object value) {
        int found = ComposeUtils.binarySearchInts(this.keys, this.size, key);
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        // A negative search result is the bitwise complement of the insertion point: -3 means
        // index 2.
        int insertAt = ~found;
        int count = this.size;
        // a deleted entry at the insertion point is reused
        if (insertAt < count && this.values[insertAt] == ComposeHelpers.lock) {
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            return;
        }
        if (count >= this.keys.length) {
            // Growth uses the same rounding: with 13 entries full, (13 + 1) * 4 = 56 rounds up to
            // 116, which gives arrays of 29.
            int capacity = (count + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (capacity <= candidate) {
                    capacity = candidate;
                    break;
                }
            }
            int length = capacity / 4;
            this.keys = Arrays.copyOf(this.keys, length);
            this.values = Arrays.copyOf(this.values, length);
        }
        int currentSize = this.size;
        // Entries from insertAt up to size move one place right so the keys stay sorted; nothing
        // moves when the key goes at the end.
        if (currentSize - insertAt != 0) {
            int[] keyArray = this.keys;
            ArraysKt.copyInto(keyArray, keyArray, insertAt + 1, insertAt, currentSize);
            Object[] valueArray = this.values;
            ArraysKt.copyInto(valueArray, valueArray, insertAt + 1, insertAt, this.size);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    public final Object valueAt(int i) {
        if (i < this.values.length) {
            return this.values[i];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // A value that is this map prints as "(this Map)", so formatting can't recurse into
            // itself.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
