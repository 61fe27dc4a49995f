package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransformer extends Continuation {
    void accept(Object obj);

    boolean handleError(Throwable th);

    Symbol transform(Object obj, ChatEventSink chatEventSink);
}
