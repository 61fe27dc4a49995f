package unnamed;

/** Stands in for Compose's DerivedState record (compile-only: what the decompiled code calls; nothing runs it). */
public class DerivedRecord extends SnapshotRecord {
    public DerivedRecord(long snapshotId) {
        super(snapshotId);
    }

    @Override
    public void assignFrom(SnapshotRecord value) {
    }
}
