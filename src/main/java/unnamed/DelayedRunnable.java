/*
 * A delayed task that, when run, runs its wrapped Runnable; toString appends the Runnable's
 * description to the base task's text.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask {
    public final Runnable block;

    public DelayedRunnable(long time, Runnable block) {
        super(time);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return new StringBuilder(super.toString()).append(this.block).toString();
    }
}
