/*
 * Four case values lead to two outcomes: cases 1 and 2 turn the preference flag on, while case 0
 * and any other value turn it off. Every case then starts BootstrapService with the stored context
 * and returns Unit.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.bootstrap.BootstrapService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the preference flag (on or off, chosen by {@code caseIndex}) and refreshes
 * the widgets.
 */
public final class SettingToggleAction implements Function0 {

    public final byte caseIndex;
    public final ModelRepository settings;
    public final Context context;

    public SettingToggleAction(ModelRepository settings, Context context, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.settings = settings;
        this.context = context;
    }

    @Override public Object invoke() {
        switch (caseIndex) {
            case 0: {
                // The flag is written before the service is started, so the new value is already
                // stored when start is called.
                settings.prefs.setEnabled(false);
                BootstrapService.start(context);
                return Unit.INSTANCE;
            }
            case 1: {
                settings.prefs.setEnabled(true);
                BootstrapService.start(context);
                return Unit.INSTANCE;
            }
            case 2: {
                settings.prefs.setEnabled(true);
                BootstrapService.start(context);
                return Unit.INSTANCE;
            }
            // Any caseIndex above 2, or negative, lands here and turns the flag off.
            default: {
                settings.prefs.setEnabled(false);
                BootstrapService.start(context);
                return Unit.INSTANCE;
            }
        }
    }
}
