package unnamed;

/** Stands in for Compose's TransformOrigin: x and y fractions packed in one long. */
public final class PackedFraction {
    public final long packed;

    public PackedFraction(long packed) {
        this.packed = packed;
    }
}
