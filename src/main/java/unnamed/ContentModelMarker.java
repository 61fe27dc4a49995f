package unnamed;

/**
 * A hash step the shrinker outlined from a data-class hashCode: (hash + value's hash) * factor.
 */
public final class ContentModelMarker {
    private ContentModelMarker() {
    }

    public static int combineHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
