package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stands in for the detectDarkMode lambda of AndroidX's SystemBarStyle.auto: whether the resources are in night mode. */
public final class DarkModeDetector implements Function1 {
    public DarkModeDetector(byte kind) {
    }

    @Override
    public Object invoke(Object resources) {
        return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
