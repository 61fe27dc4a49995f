/*
 * Handles one output line according to kind and always returns Unit; every kind except 22,
 * including 6, does nothing with the line.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's capture-free one-argument lambdas over an output line, picked by kind: 6 drops the
 * line, 22 logs it as the login server's error output.
 */
public final class StatusHolder implements Function1 {
    public final byte kind;

    public StatusHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        switch (kind) {
            case 22:
                // The argument must be a String (or null) for this cast to succeed.
                Log.w("Fox.auth", (String) line);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
