package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Called for every entry of a disk-usage walk (InstallApkCoroutine 3): stops the walk once the measuring job is cancelled. */
public final class SpaceCallback implements Function0 {
    public final Job job;

    public SpaceCallback(Job job, byte kind) {
        this.job = job;
    }

    @Override
    public Object invoke() {
        if (job != null) {
            JobKt.ensureActive(job);
        }
        return Unit.INSTANCE;
    }
}
