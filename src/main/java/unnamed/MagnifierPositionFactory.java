/*
 * Supplies a property key named MagnifierPositionInRoot and builds magnifier modifiers that pair
 * the source-center and magnifier-center functions with the shared MagnifierDefaults instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MagnifierPositionFactory {
    public static final PropertyKey magnifierPositionKey = new PropertyKey("MagnifierPositionInRoot");

    public static UiModifier createMagnifier(Function1 sourceCenter, Function1 magnifierCenter) {
        MagnifierDefaults magnifierDefaults = MagnifierDefaults.instance;
        return new MagnifierPositionModifier(sourceCenter, magnifierCenter, magnifierDefaults);
    }
}
