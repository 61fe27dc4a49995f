package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for AndroidX's ActivityResultRegistry.CallbackAndContract. */
public final class Entry {
    public final Function1 callback;
    public final ResultParser contract;

    public Entry(Function1 callback, ResultParser contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
