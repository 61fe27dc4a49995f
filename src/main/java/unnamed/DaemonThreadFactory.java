/*
 * Makes daemon threads numbered byok-1, byok-2 and onward in creation order; the AtomicInteger
 * gives concurrent calls distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the key proxy's worker threads (kind 0): daemon threads named byok-&lt;n&gt;, so they never
 * keep the slot process alive.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public final byte kind;
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "byok-" + count.incrementAndGet());
        // This is set before the thread starts, as setDaemon requires.
        thread.setDaemon(true);
        return thread;
    }
}
