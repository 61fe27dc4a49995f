package unnamed;

import java.util.HashMap;

/** Stands in for Compose's PersistentCompositionLocalMap: the values of the composition locals at a point of the tree. */
public final class LocalMap {
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());
    private final HashMap<CompositionLocalKey, Object> values;

    private LocalMap(HashMap<CompositionLocalKey, Object> values) {
        this.values = values;
    }

    public Object get(CompositionLocalKey local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public LocalMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedValue value : provided) {
            copy.put(value.local, value.value);
        }
        return new LocalMap(copy);
    }
}
