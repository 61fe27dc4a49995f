package unnamed;

/**
 * The result of a space check: whether the required bytes fit while leaving the reserve free, with
 * the bytes that can be allocated, the bytes required and the reserve. The other fields are the
 * same values under the names their readers use.
 */
public final class StorageSnapshot {
    public final boolean enough;
    public final boolean ok;
    public final long allocatableBytes;
    public final long freeBytes;
    public final long availableBytes;
    public final long requiredBytes;
    public final long reservedBytes;
    /** The required bytes with the reserve. */
    public final long total;

    public StorageSnapshot(boolean enough, long allocatableBytes, long requiredBytes, long reservedBytes) {
        this.enough = enough;
        this.ok = enough;
        this.allocatableBytes = allocatableBytes;
        this.freeBytes = allocatableBytes;
        this.availableBytes = allocatableBytes;
        this.requiredBytes = requiredBytes;
        this.reservedBytes = reservedBytes;
        this.total = requiredBytes + reservedBytes;
    }

    /** The bytes needed: the required bytes with the reserve. */
    public final long requiredBytes() {
        return total;
    }

    public final long available() {
        return allocatableBytes;
    }

    /** How much is missing for the required bytes and the reserve; 0 when they fit. */
    public final long shortfallBytes() {
        return Math.max(0L, total - allocatableBytes);
    }
}
