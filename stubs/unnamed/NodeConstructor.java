package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for the type of ComposeUiNode.Constructor (a Function0 that makes a LayoutNode). */
public interface NodeConstructor extends Function0 {
}
