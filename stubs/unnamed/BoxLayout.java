package unnamed;

/** Stands in for Compose's maybeCachedBoxMeasurePolicy (measurePolicy, boxPolicy, measure and c are the callers' names). */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static BoxPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // Drops propagateMinConstraints, which Compose's box policy honours when measuring.
        return new BoxPolicy(alignment);
    }

    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxPolicy measure(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxPolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    public static BoxPolicy c(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }
}
