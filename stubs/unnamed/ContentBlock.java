package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's composable content lambda (a Function2 of composer and flags) where callers call it render. */
public interface ContentBlock extends Function2 {
    default Object render(Composer composer, int changed) {
        return invoke(composer, changed);
    }
}
