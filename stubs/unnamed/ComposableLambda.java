package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stands in for Compose's ComposableLambda (a composable lambda of any arity); ComposableBlock is one. */
public interface ComposableLambda extends Function2, Function3 {
}
