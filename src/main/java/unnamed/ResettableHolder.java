/*
 * Releasable slot holding a SwitchTask that reset clears to null.
 */
package unnamed;

public final class ResettableHolder extends ReleasableSlot {
    public SwitchTask value;

    @Override
    public final void reset() {
        this.value = null;
    }
}
