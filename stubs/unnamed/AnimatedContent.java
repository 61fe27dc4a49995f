package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for an animated-content composable: nothing animates here, so the content is composed as it is. */
public final class AnimatedContent {
    private AnimatedContent() {
    }

    public static void render(long duration, EasingCurve easing, Function2 content, Composer composer, int changed) {
        // The duration, easing and changed mask are ignored.
        content.invoke(composer, 0);
    }
}
