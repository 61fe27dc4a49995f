/*
 * Function that ignores its input and returns the stored map entry's key cast to String; a
 * non-String key throws ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

public final class EntryKeyFunction implements Function {
    public final Map.Entry entry;

    public EntryKeyFunction(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object apply(Object input) {
        return (String) this.entry.getKey();
    }
}
