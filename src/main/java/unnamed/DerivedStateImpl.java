/*
 * Keeps a lazily computed value in snapshot records and recomputes it only when the record
 * readable in the current snapshot is no longer valid. getValue and currentRecord both go through
 * recalculate on that readable record. getValue also reports the read and replays the recorded
 * dependency reads, so outer observers see them. A thread-local nesting counter tracks how deeply
 * derived calculations are nested. Every registered derived observer gets start before a pass and
 * done after it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedStateImpl extends StateObjectBase implements DerivedStateContract {
    public final Function0 calculation;
    public final EquivalencePolicy policy;
    /**
     * Head of this state's record chain, first created for the snapshot that is current at
     * construction.
     */
    public DerivedRecord firstRecord;

    public DerivedStateImpl(Function0 calculation, EquivalencePolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
        firstRecord = new DerivedRecord(SnapshotManager.current().snapshotId());
    }

    @Override
    public final SnapshotRecord getFirstRecord() {
        return this.firstRecord;
    }

    @Override
    public final void prependRecord(SnapshotRecord record) {
        this.firstRecord = (DerivedRecord) record;
    }

    /**
     * Returns record unchanged while it is still valid. Otherwise it runs calculation under a
     * dependency recorder. If the policy finds the new value equivalent to the old one, it
     * refreshes the old record in place; if not, it writes a new record with the new value. With
     * forceReads, a valid record still reports each of its dependencies to the snapshot's read
     * observer.
     */
    public final DerivedRecord recalculate(DerivedRecord record, StateSnapshot snapshot, boolean forceReads, Function0 calculation) {
        DerivedRecord updated = record;
        if (record.isValid(this, snapshot)) {
            if (forceReads) {
                ObserverList observers = SnapshotUtils.derivedObservers();
                Object[] items = observers.items;
                int size = observers.size;
                for (int i = 0; i < size; i++) {
                    ((DerivedObserver) items[i]).start();
                }
                try {
                    ObjectIntMap dependencies = record.dependencies;
                    ThreadLocalRef nesting = SnapshotUtils.nesting;
                    IntCounter counter = (IntCounter) nesting.get();
                    // The nesting counter is per thread and is created lazily on its first use on
                    // a thread.
                    if (counter == null) {
                        counter = new IntCounter();
                        nesting.set(counter);
                    }
                    int depth = counter.value;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        // Walk the occupied slots of the dependency map group by group
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // Skips a group whose eight slots are all empty, because that is the
                            // only case where every byte yields its high bit.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Earlier groups scan 8 slots and the last group scans 7. For
                                // example, metadata of length 3 gives lastIndex 1, and group 1
                                // yields 8 - 1 = 7, after which the loop ends.
                                int slots = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks an occupied slot, and its
                                    // entry index is group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int readDepth = values[index];
                                        ObservedState state = (ObservedState) key;
                                        // Each dependency is replayed at the depth it was recorded
                                        // at, shifted by the current depth, so observers see it as
                                        // read through this state.
                                        counter.value = depth + readDepth;
                                        Function1 readObserver = snapshot.readObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(state);
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    counter.value = depth;
                } finally {
                    Object[] doneItems = observers.items;
                    int doneSize = observers.size;
                    for (int i = 0; i < doneSize; i++) {
                        ((DerivedObserver) doneItems[i]).done();
                    }
                }
            }
            return record;
        }
        ObjectIntMap newDependencies = new ObjectIntMap();
        ThreadLocalRef nesting = SnapshotUtils.nesting;
        IntCounter counter = (IntCounter) nesting.get();
        if (counter == null) {
            counter = new IntCounter();
            nesting.set(counter);
        }
        int depth = counter.value;
        ObserverList observers = SnapshotUtils.derivedObservers();
        Object[] items = observers.items;
        int size = observers.size;
        for (int i = 0; i < size; i++) {
            ((DerivedObserver) items[i]).start();
        }
        int nextDepth = depth + 1;
        Object value;
        try {
            // Reads made inside the calculation count at one level deeper. The recorder gets the
            // outer depth and fills newDependencies.
            counter.value = nextDepth;
            value = SnapshotUtils.observe(new DependencyRecorder(this, counter, newDependencies, depth), calculation);
            counter.value = depth;
        } finally {
            Object[] doneItems = observers.items;
            int doneSize = observers.size;
            for (int i = 0; i < doneSize; i++) {
                ((DerivedObserver) doneItems[i]).done();
            }
        }
        Object lock = SnapshotManager.LOCK;
        synchronized (lock) {
            StateSnapshot current = SnapshotManager.current();
            Object previous = record.result;
            EquivalencePolicy equivalence;
            // UNSET marks a record that was never computed. For an equivalent value the old result
            // object is kept, and only the dependencies and hash are refreshed, so readers see no
            // change.
            if (previous != DerivedRecord.UNSET && (equivalence = this.policy) != null && equivalence.equivalent(value, previous)) {
                record.dependencies = newDependencies;
                record.resultHash = record.readableHash(this, current);
            } else {
                DerivedRecord first = this.firstRecord;
                SnapshotRecord copy;
                synchronized (lock) {
                    // A different value gets a new record copied from the head, stamped with the
                    // current snapshot id, then given the new dependencies, hash and result.
                    copy = SnapshotManager.newRecord(first, this);
                    copy.assignFrom(first);
                    copy.snapshotId = current.snapshotId();
                }
                updated = (DerivedRecord) copy;
                updated.dependencies = newDependencies;
                updated.resultHash = updated.readableHash(this, current);
                updated.result = value;
            }
        }
        IntCounter after = (IntCounter) SnapshotUtils.nesting.get();
        // Only at nesting depth 0, when no outer derived calculation is running on this thread, is
        // the record marked valid for the latest snapshot id and write count.
        if (after != null && after.value == 0) {
            SnapshotManager.current().notifyInitialized();
            synchronized (lock) {
                StateSnapshot latest = SnapshotManager.current();
                updated.validSnapshot = latest.snapshotId();
                updated.validWriteCount = latest.writeCount();
            }
            return updated;
        }
        return updated;
    }

    @Override
    public final Object getValue() {
        // The state itself is reported as read before computing, so observers depend on it as well
        // as on what it read.
        Function1 readObserver = SnapshotManager.current().readObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        StateSnapshot snapshot = SnapshotManager.current();
        return recalculate((DerivedRecord) SnapshotManager.readable(this.firstRecord, snapshot), snapshot, true, this.calculation).result;
    }

    /**
     * Same path as getValue, but it reports no dependency reads and returns the record rather than
     * its result.
     */
    public final DerivedRecord currentRecord() {
        StateSnapshot snapshot = SnapshotManager.current();
        return recalculate((DerivedRecord) SnapshotManager.readable(this.firstRecord, snapshot), snapshot, false, this.calculation);
    }

    public final String toString() {
        DerivedRecord record = (DerivedRecord) SnapshotManager.currentRecord(this.firstRecord);
        // toString never computes: a record that is not valid prints as not calculated.
        return "DerivedState(value=" + (record.isValid(this, SnapshotManager.current()) ? String.valueOf(((DerivedRecord) SnapshotManager.currentRecord(this.firstRecord)).result) : "<Not calculated>") + ")@" + hashCode();
    }
}
