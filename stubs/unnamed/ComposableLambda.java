package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stands in for Compose's ComposableLambda (a composable lambda of any arity); ComposableBlock is one. */
public interface ComposableLambda extends Function2, Function3 {
    /** Invoked with a scope (Function3) as CardContentLambda calls it; apply (three arguments) is compile-only: StatefulRenderer, which nothing here runs. */
    default Object compose(Object scope, Composer composer, int changed) {
        return invoke(scope, composer, changed);
    }

    default Object apply(Object a, Object b, Object c, Composer composer, int changed) {
        return null;
    }
}
