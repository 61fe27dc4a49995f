package unnamed;

import kotlinx.coroutines.Job;

/** Stands in for a gesture/scroll state holder: the last state it was given (a Density) and its two jobs. */
public final class ActionStateHolder {
    public final MutableState lastState = new MutableState(null);
    public Job pendingJob;
    public Job activeJob;
}
