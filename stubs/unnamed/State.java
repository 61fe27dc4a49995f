package unnamed;

/** Stands in for Compose's State: a value read by composition. */
public interface State extends ReadableState, ObservedValue, ValueHolder, ValueState {
    Object getValue();

    /** The value of a LongState (mutableLongStateOf). */
    default long getLongValue() {
        return ((Number) getValue()).longValue();
    }
}
