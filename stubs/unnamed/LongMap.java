package unnamed;

/** Stands in for androidx.collection's MutableLongObjectMap (compile-only: what the decompiled code calls; nothing runs it). */
public class LongMap {
    public LongMap(int initialCapacity) {
    }
}
