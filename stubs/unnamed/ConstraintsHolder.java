package unnamed;

/** Stands in for Compose's Constraints, boxed (its value packs the min and max sizes). */
public final class ConstraintsHolder {
    public final long value;

    public ConstraintsHolder(long value) {
        this.value = value;
    }
}
