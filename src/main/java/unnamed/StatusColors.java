/*
 * Holds five colour values, each packed into a long; all are fixed once constructed.
 */
package unnamed;

/** Home's colours: for a time past due, and for each state a chat's runtime can be in. */
public final class StatusColors {
    /**
     * Used for a due time, not for any runtime state.
     */
    public final long alertColor;
    public final long pending;
    public final long stopped;
    public final long failed;
    public final long running;

    public StatusColors(long alertColor, long pending, long stopped, long failed, long running) {
        this.alertColor = alertColor;
        this.pending = pending;
        this.stopped = stopped;
        this.failed = failed;
        this.running = running;
    }
}
