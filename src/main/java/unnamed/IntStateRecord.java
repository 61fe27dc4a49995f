/*
 * An int-valued snapshot record. assignFrom copies the value from another record, which must be an
 * IntStateRecord, and copyWithId clones it under a new snapshot id.
 */
package unnamed;

public final class IntStateRecord extends SnapshotRecord {
    public int value;

    public IntStateRecord(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assignFrom(SnapshotRecord value) {
        value.getClass();
        this.value = ((IntStateRecord) value).value;
    }

    @Override
    public final SnapshotRecord copyWithId(long snapshotId) {
        return new IntStateRecord(this.value, snapshotId);
    }
}
