package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The setup screen's button to leave a setup of the optional layer alone (kinds 0 and 1: failed, or paused/ready):
 * the layer is no longer asked for, and the screen is left: on to the start screen when the setup is ready, else back.
 */
public final class ToggleLambda implements Function0 {
    public final ModelRepository host;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public ToggleLambda(ModelRepository host, Function0 onPrimary, Function0 onSecondary, byte kind) {
        this.host = host;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public Object invoke() {
        host.bootstrapper.setL3Requested(false);
        (((UiState) host.bootstrapper.state.getValue()).phase == BootstrapStatus.READY ? onPrimary : onSecondary).invoke();
        return Unit.INSTANCE;
    }
}
