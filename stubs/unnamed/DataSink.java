package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stands in for Compose's ProduceStateScopeImpl: a producer's receiver, the state it writes in the caller's coroutine context. */
public final class DataSink implements CoroutineScope {
    public final StateHolder state;
    private final CoroutineContext context;

    public DataSink(StateHolder state, CoroutineContext context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
