package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's Modifier.clickable and the element it adds: the node's click. */
public final class Clickable implements Modifier {
    public final Function0 onClick;

    Clickable(Function0 onClick) {
        this.onClick = onClick;
    }
}
