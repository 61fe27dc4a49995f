package unnamed;

/** Stands in for androidx.collection's MutableLongObjectMap (a map from long keys): made with its capacity. */
public final class LongMap<V> {
    public LongMap(int capacity) {
    }
}
