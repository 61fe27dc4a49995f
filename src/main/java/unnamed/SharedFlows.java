package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The chat screen's shared flows: fileLabel is the note shown under the agent's files (cleared when another chat opens). */
public final class SharedFlows {
    public static final MutableStateFlow fileLabel = StateFlowKt.MutableStateFlow(null);

    private SharedFlows() {
    }
}
