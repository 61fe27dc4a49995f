/*
 * Static forwarders: two screen entry points hand their arguments, Composer and changed included,
 * unchanged to ScreenViews, and of returns Density.of's result for a context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Members the shrinker merged into one class: the app's Settings and slash-command screens (ScreenViews holds them). */
public final class DensityProvider {
    private DensityProvider() {
    }

    /**
     * changed passes through untouched; no flag is added here.
     */
    public static void providersScreen(ModelRepository model, Function0 onBack, Function1 onNavigate, Function0 onSetup, Composer composer, int changed) {
        ScreenViews.screen(model, onBack, onNavigate, onSetup, composer, changed);
    }

    public static void screenshotScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.screenshotScreen(model, onBack, composer, changed);
    }

    /** Density(context): the display's density (SwitchTask 10). */
    public static Density of(android.content.Context context) {
        return Density.of(context);
    }
}
