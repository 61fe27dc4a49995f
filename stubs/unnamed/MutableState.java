package unnamed;

/**
 * Stands in for Compose's MutableState (SnapshotMutableStateImpl with the structural policy): a
 * read during composition is recorded, and a write of a different value recomposes what read it.
 */
public class MutableState extends StateHolder implements ChatStateFlow, MutableValue {
    private volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        Composer.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!java.util.Objects.equals(this.value, value)) {
            // The value goes straight into the one field with no snapshot isolation, while a
            // Compose state write stays inside the writing snapshot until it is applied.
            this.value = value;
            Composer.recordWrite(this);
        }
    }

    @Override
    public String toString() {
        return "MutableState(" + value + ")";
    }
}
