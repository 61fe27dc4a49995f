package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The screen-control switch (kind 1): switching on first asks for confirmation (the warning dialog's state); switching
 * off turns the setting off at once.
 */
public final class ToggleAction implements Function1 {
    public final MainViewModel viewModel;
    public final MutableState warningState;
    public final MutableState enabledState;

    public ToggleAction(MainViewModel viewModel, MutableState warningState, MutableState enabledState, byte kind) {
        this.viewModel = viewModel;
        this.warningState = warningState;
        this.enabledState = enabledState;
    }

    @Override
    public Object invoke(Object checked) {
        if ((Boolean) checked) {
            warningState.setValue(Boolean.TRUE);
        } else {
            ((SharedPreferences) ((ModelRepository) viewModel).prefs.prefs).edit().putBoolean("screenControl", false).apply();
            enabledState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
