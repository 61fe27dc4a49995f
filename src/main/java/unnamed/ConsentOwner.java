package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ConsentOwner extends UpdateOwner {
    public final ChatEventSink block;

    public ConsentOwner(ChatEventSink chatEventSink, FlowSource source, StepScope scope, int i, OverflowPolicy overflow) {
        super(source, scope, i, overflow);
        this.block = chatEventSink;
    }

    /**
     * Keeps block and source and replaces only the scope, the int and the overflow policy.
     */
    @Override
    public final UpdateOwner copyWith(StepScope scope, int i, OverflowPolicy overflow) {
        return new ConsentOwner(this.block, this.source, scope, i, overflow);
    }

    @Override
    public final Object collectInto(ConsentSource se, Continuation continuation) {
        Object c = OverlayLookup.runScoped(new UpdateConsentTask(this, se, null), continuation);
        // Passes suspension through. Otherwise the task's result is dropped and Unit returned.
        return c == SuspendState.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }
}
