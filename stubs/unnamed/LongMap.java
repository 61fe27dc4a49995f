package unnamed;

/** Stands in for androidx.collection's MutableLongObjectMap (compile-only: what the decompiled code calls; nothing runs it). */
public class LongMap {
    private final java.util.HashMap<Long, Object> entries = new java.util.HashMap<>();

    public LongMap() {
    }

    public void put(long key, Object value) {
        entries.put(key, value);
    }

    public LongMap(int initialCapacity) {
    }

    // The open-addressed tables (metadata, keys, values) the hit-path tracker (EventDispatcher) walks, get and clear.
    public long[] metadata = new long[0];
    public long[] keys = new long[0];
    public Object[] values = new Object[0];

    public Object get(long key) {
        // Null even after put; MutableLongObjectMap returns the stored value.
        return null;
    }

    public void clear() {
    }
}
