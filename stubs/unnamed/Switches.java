package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for material3's Switch: a "Switch" node with its state, toggled through onCheckedChange. */
public final class Switches {
    private Switches() {
    }

    public static void toggle(boolean checked, Function1 onCheckedChange, UiModifier modifier, boolean loading, Object colors, Composer composer, int changed) {
        Material.toggle("Switch", checked, onCheckedChange, modifier, composer);
    }
}
