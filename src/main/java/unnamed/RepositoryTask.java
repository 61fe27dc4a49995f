/*
 * Invoking it calls the bootstrapper's repairFailedPackages on the calling thread and returns its
 * value wrapped in a Result; any Throwable, errors included, is caught and wrapped as a Failure
 * instead, so nothing propagates to the caller.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The Settings screen's package repair (kind 2, run on the IO dispatcher): after an install was cut short, dpkg
 * finishes configuring what it left half done. A Result: true when there was something to repair.
 */
public final class RepositoryTask implements Function2 {
    public final ModelRepository owner;

    public RepositoryTask(ModelRepository owner, Continuation completion, byte kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Object outcome;
        try {
            outcome = owner.bootstrapper.repairFailedPackages();
        } catch (Throwable error) {
            outcome = new Failure(error);
        }
        return new Result(outcome);
    }
}
