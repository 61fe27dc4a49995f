package unnamed;

/** Stands in for Compose's DerivedState record (compile-only: what the decompiled code calls; nothing runs it). */
public class DerivedRecord extends SnapshotRecord {
    public DerivedRecord(long snapshotId) {
        super(snapshotId);
    }

    @Override
    public void assignFrom(SnapshotRecord value) {
    }

    // The cached result, its dependencies and the snapshot it was valid in, as DerivedStateImpl reads them.
    public static final Object UNSET = new Object();
    public Object result = UNSET;
    public ObjectIntMap dependencies = new ObjectIntMap();
    public int resultHash;
    public long validSnapshot;
    public int validWriteCount;

    /**
     * Always false here, so a cached result is never reused; Compose checks the recorded snapshot
     * and dependencies.
     */
    public boolean isValid(DerivedStateImpl state, StateSnapshot snapshot) {
        return false;
    }

    public int readableHash(DerivedStateImpl state, StateSnapshot snapshot) {
        return 0;
    }
}
