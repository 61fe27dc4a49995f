/*
 * Immutable holder that pairs a MutableState with a FileChecksum, both fixed at construction.
 */
package unnamed;

public final class StatePair {
    public final MutableState bytes;
    public final FileChecksum measuredAt;

    public StatePair(MutableState bytes, FileChecksum measuredAt) {
        this.bytes = bytes;
        this.measuredAt = measuredAt;
    }

}
