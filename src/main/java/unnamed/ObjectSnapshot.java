/*
 * Snapshot record holding one object value: create copies it into a new record with the given id,
 * and assign takes the value from another record, which must be an ObjectSnapshot.
 */
package unnamed;

public final class ObjectSnapshot extends StateRecord {
    public Object value;

    public ObjectSnapshot(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        stateRecord.getClass();
        this.value = ((ObjectSnapshot) stateRecord).value;
    }

    @Override
    public final StateRecord create(long j) {
        return new ObjectSnapshot(j, this.value);
    }
}
