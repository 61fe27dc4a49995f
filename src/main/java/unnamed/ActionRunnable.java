/*
 * Runnable that branches on a stored case byte: case 0 aborts the sessions of the target's chat
 * runtime when that runtime is set, and any other value calls the target's tick.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte caseIndex;
    public final SlotService target;

    public ActionRunnable(SlotService target, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override public void run() {
        switch (caseIndex) {
            case 0: {
                ChatRuntime x = target.runtime;
                if (x != null) x.abortSessions();
                return;
            }

            default: {
                target.tick();
                return;
            }
        }
    }
}
