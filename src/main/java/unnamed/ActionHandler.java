package unnamed;

import kotlin.jvm.functions.Function1;

/** kotlin's Function1 under a second name that many files give it (R8's xi0); handle is its invoke. */
public interface ActionHandler extends Function1 {
    default Object handle(Object value) {
        return invoke(value);
    }
}
