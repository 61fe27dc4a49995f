package unnamed;

import java.util.List;

/** Stands in for Compose's CombinedModifier, what Modifier.then makes. */
public final class CombinedModifier implements Modifier {
    private final Modifier outer;
    private final Modifier inner;

    CombinedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List<Modifier> out) {
        outer.collect(out);
        inner.collect(out);
    }
}
