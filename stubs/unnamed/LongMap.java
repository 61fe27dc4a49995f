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
}
