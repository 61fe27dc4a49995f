/*
 * One atomic reference, null until it is first set, so threads can swap the held job without a
 * lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one job of a single-flight task (GenerateSummaryAction 2): a new run takes the previous job out. */
public final class JobHolder {
    public final AtomicReference job = new AtomicReference();
}
