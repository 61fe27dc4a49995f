package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ProvidableCompositionLocal: a key for a value provided down the tree, with its default. */
public class CompositionLocalKey {
    private final Function0 defaultFactory;

    public CompositionLocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    Object defaultValue() {
        return defaultFactory == null ? null : defaultFactory.invoke();
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    public ProvidedValue provide(Object value) {
        return provides(value);
    }
}
