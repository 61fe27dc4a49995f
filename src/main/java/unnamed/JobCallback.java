/*
 * A no-argument check that a long walk calls before each step. It throws the job's cancellation
 * exception as soon as the job is no longer active, and it does nothing when the job is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/** A directory walk's check before each entry (kind 1): the walk stops once the job of its coroutine is cancelled. */
public final class JobCallback implements Function0 {
    public final Job job;

    public JobCallback(Job job, byte kind) {
        this.job = job;
    }

    @Override
    public Object invoke() {
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        return Unit.INSTANCE;
    }
}
