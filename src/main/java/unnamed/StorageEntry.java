/*
 * Holds one storage-screen row; value is a byte count, and note may be absent.
 */
package unnamed;

/** A line of the storage screen: what takes the space, how many bytes, and an optional note. */
public final class StorageEntry {
    public final String label;
    public final long value;
    public final String note;

    public StorageEntry(String label, long value, String note) {
        this.label = label;
        this.value = value;
        this.note = note;
    }
}
