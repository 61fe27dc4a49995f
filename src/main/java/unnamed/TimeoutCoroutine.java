/*
 * Scoped coroutine built on the given continuation and its context, which also runs as a Runnable.
 * When run, it reports through ErrorReporter and stops if the scope holds the ScopeKeys.key
 * element. Otherwise it passes a TimeoutError that names timeMillis to D.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

// Fails with a timeout error when run, unless the scope already holds the element for ScopeKeys.key
public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, ContinuationImpl uCont) {
        super(uCont, uCont.context());
        this.timeMillis = timeMillis;
    }

    @Override
    public final   String X() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.X());
        sb.append("(timeMillis=");
        sb.append(this.timeMillis);
        sb.append(')');
        return sb.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoroutineContext stepScope = this.h;
        
        // The context goes through CancelChecks.check before the key lookup decides between
        // reporting and timing out.
        CancelChecks.check(stepScope);
        if (stepScope.get(ScopeKeys.key) != null) {
            ErrorReporter.report();
            return;
        }
        // For timeMillis 500 the message reads "Timed out waiting for 500 ms", and the coroutine
        // itself is attached to the error.
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out waiting for ");
        sb.append(this.timeMillis);
        sb.append(" ms");
        D(new TimeoutError(sb.toString(), this));
    }
}
