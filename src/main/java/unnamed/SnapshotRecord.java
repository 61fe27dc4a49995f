/*
 * Base snapshot record holding a snapshot id and a link to the next record; the default copyWithId
 * creates a DerivedRecord.
 */
package unnamed;

public abstract class SnapshotRecord {
    public SnapshotRecord next;
    public long snapshotId;

    public SnapshotRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public abstract void assignFrom(SnapshotRecord value);

    public SnapshotRecord copyWithId(long snapshotId) {
        return new DerivedRecord(snapshotId);
    }
}
