package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for Compose's MutableState as most callers name the type (MutableState implements it),
 * and for collectAsState (SnapshotStateKt): a state holding the flow's latest value, collected
 * while in the composition.
 */
public interface ChatStateFlow extends State {
    void setValue(Object value);

    static MutableState collectAsState(StateFlow flow, Composer composer) {
        composer.startReplaceGroup(-1439883919);
        boolean changed = composer.changed(flow);
        Object remembered = composer.rememberedValue();
        // A new flow gets a fresh state holding its current value; Compose's produceState keeps
        // the one state across flows.
        if (changed || remembered == ComposerCompanion.Empty) {
            remembered = new MutableState(flow.getValue());
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return Unit.INSTANCE;
        };
        Effects.launchedEffect((scope, continuation) -> flow.collect(collector, (kotlin.coroutines.Continuation) continuation), composer, flow);
        composer.endReplaceGroup();
        return state;
    }

    /** animateDecay: nothing moves here, so the decay ends at once. */
    static Object animateDecay(AnimatedValue state, Object decay, boolean sequential, Object onFrame, kotlin.coroutines.Continuation completion) {
        return Unit.INSTANCE;
    }
}
