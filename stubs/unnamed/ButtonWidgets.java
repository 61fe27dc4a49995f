package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Stands in for helpers merged by the shrinker: material3's TextButton and OutlinedButton, LazyColumn, currentCompositeKeyHash. */
public final class ButtonWidgets {
    private ButtonWidgets() {
    }

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        // Shape, colours and elevation are dropped, which TextButton applies.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void outlinedButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        // Border and contentPadding are dropped too; OutlinedButton draws its border.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static long compoundKeyHash(Composer composer) {
        return composer.compoundKeyHash;
    }

    public static void lazyColumn(int changed, int defaults, Object a, Object b, Object c, Object d, Function1 content, Composer composer, Object state, UiModifier modifier, Object contentPadding, boolean reverseLayout) {
        Fields.lazyColumn(changed, defaults, a, b, c, d, content, composer, state, modifier, contentPadding, reverseLayout);
    }
}
