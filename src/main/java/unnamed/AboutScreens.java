package unnamed;

import kotlin.jvm.functions.Function0;

/** The About screen under the name MainContent calls it by (ScreenViews holds it). */
public final class AboutScreens {
    private AboutScreens() {
    }

    public static void aboutScreen(Function0 onBack, Composer composer, int changed) {
        ScreenViews.aboutScreen(onBack, composer, changed);
    }
}
