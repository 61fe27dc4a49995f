package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a composable content lambda (Function2 of composer and change bits) as Material's button layout names it. */
public interface ModifierChain extends Function2 {
}
