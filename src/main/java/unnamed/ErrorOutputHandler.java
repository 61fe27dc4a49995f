/*
 * Receives the agent server's error lines one at a time. Each line is logged at warning level,
 * prefixed with the runtime's name, and then added to that runtime's recent output.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the agent server's error output (kind 0): logs each line and keeps it among the runtime's
 * recent output, which a failed start reports.
 */
public final class ErrorOutputHandler implements Function1 {
    public final ChatRuntime runtime;
    public final byte kind;

    public ErrorOutputHandler(ChatRuntime runtime, byte kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        Log.w("Fox.serve", "[" + runtime.name + "] " + line);
        // The cast fails for anything but a String.
        runtime.addOutput((String) line);
        return Unit.INSTANCE;
    }
}
