package unnamed;

/** Stands in for Compose's ProvidedValue: a composition local paired with the value provided for it. */
public final class ProvidedValue {
    public final CompositionLocalKey local;
    public final Object value;

    public ProvidedValue(CompositionLocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
