package unnamed;

/** Stands in for Compose's currentValueOf(CompositionLocal) on a node's locals: the value in the map, or the local's default. */
public final class LocalValues {
    private LocalValues() {
    }

    public static Object read(LocalMap locals, CompositionLocalKey local) {
        return locals.get(local);
    }
}
