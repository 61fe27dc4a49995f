package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for material3's LinearProgressIndicator: a "Progress" node showing the fraction as a percentage. */
public final class ProgressIndicator {
    private ProgressIndicator() {
    }

    public static void linear(Function0 progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        // The colors, stroke cap, gap size and stop indicator are ignored here, while material3
        // draws with them.
        Material.progress(progress, modifier, composer);
    }
}
