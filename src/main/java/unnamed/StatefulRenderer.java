/*
 * Holds a nullable FlowHolder state read during composition and a mutex for flow collection.
 * collect wraps the flow in a FlowHolder and runs a block under the mutex at default priority.
 * render draws through owner only once a holder is present, and registers a restart lambda on
 * every executed path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StatefulRenderer implements StepAction {
    public final ComposableLambda owner;
    public final Mutex mutex = MutexKt.Mutex(false);
    public final MutableState valueState = ContentRenderer.stateOf(null);

    public StatefulRenderer(ComposableLambda modifierChain) {
        this.owner = modifierChain;
    }

    @Override
    public final Object collect(Flow flow, Continuation continuation) {
        // Passes runWith's suspend marker through unchanged; any other result becomes Unit.
        Object result = ComparisonUtils.runWith(new DispatchedBlock(DragPriority.Default, this.mutex, new SuspendLambda2(this, new FlowHolder(flow), null, (byte) 2), null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void render(Function0 valueSource, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        // Bit 32 marks this renderer as changed and 16 as unchanged. With i = 2 and no change,
        // dirty is 18, so (dirty & 19) != 18 is false and bit 0 is clear.
        int dirty = (composer.changedInstance(this) ? 32 : 16) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            FlowHolder flowHolder = (FlowHolder) this.valueState.getValue();
            // With no holder, the group is ended early and restarts with lambda tag 0, and owner
            // is never called.
            if (flowHolder == null) {
                ScopeUpdate recomposeScope = composer.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.block = new RenderLambda(this, valueSource, i, (byte) 0);
                    return;
                }
                return;
            }
            Flow flow = flowHolder.flow;
            this.owner.apply(flowHolder, flow, valueSource, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate recomposeScope2 = composer.endRestartGroup();
        if (recomposeScope2 != null) {
            recomposeScope2.block = new RenderLambda(this, valueSource, i, (byte) 1);
        }
    }
}
