package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for Material's button surface layout (BoundFunction2 2): nothing is drawn or measured; the content composes. */
public final class ButtonLayout {
    private ButtonLayout() {
    }

    public static void layout(Function2 content, Function0 enabled, UiModifier modifier, Function2 onClick, ButtonStyle style, ButtonColors colors, Composer composer, int changed) {
        // Only content composes: no surface, click or colours, unlike Material's button.
        content.invoke(composer, changed);
    }
}
