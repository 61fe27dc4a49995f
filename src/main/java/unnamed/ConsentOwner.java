/*
 * Wraps an upstream flow as a channel-backed flow operator that carries a three-argument block.
 * Collecting it runs an UpdateConsentTask, built from this operator and the collector, inside
 * OverlayLookup.runScoped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class ConsentOwner extends ChannelFlowOperator {
    public final Function3 block;

    public ConsentOwner(Function3 chatEventSink, Flow source, CoroutineContext scope, int i, BufferOverflow overflow) {
        super(source, scope, i, overflow);
        this.block = chatEventSink;
    }

    @Override
    public final ChannelFlow create(CoroutineContext scope, int i, BufferOverflow overflow) {
        // Fusing with operators such as buffer or flowOn rebuilds the operator through this
        // method, so the block and the upstream flow must be passed on or they would be lost.
        return new ConsentOwner(this.block, this.flow, scope, i, overflow);
    }

    @Override
    public final Object flowCollect(FlowCollector se, Continuation continuation) {
        Object c = OverlayLookup.runScoped(new UpdateConsentTask(this, se, null), continuation);
        // Returns the suspension marker unchanged so the caller suspends, and returns Unit once
        // collection has finished without suspending.
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    /** The upstream flow, as UpdateConsentTask reads it. */
    public final Flow getUpdates() {
        return this.flow;
    }
}
