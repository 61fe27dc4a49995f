package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for foundation's toggleable modifier under the name StateContentLambda calls it by: nothing is clicked here, so the chain stays as it is. */
public final class ClickableKt {
    private ClickableKt() {
    }

    public static UiModifier clickable(UiModifier modifier, boolean value, Function1 onValueChange) {
        // Adds no toggle, unlike Compose's toggleable.
        return modifier;
    }
}
