/*
 * A Continuation that also accepts values, reports error handling as a boolean, and transforms
 * values into a Symbol.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.internal.Symbol;

public interface ValueTransformer extends Continuation {
    void accept(Object obj);

    boolean handleError(Throwable th);

    Symbol transform(Object obj, Function3 chatEventSink);
}
