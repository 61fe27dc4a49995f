package unnamed;

import java.util.List;

/** Stands in for Compose's CombinedModifier, what Modifier.then makes. */
public final class CombinedModifier implements UiModifier {
    private final UiModifier outer;
    private final UiModifier inner;

    CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void collect(List<UiModifier> out) {
        outer.collect(out);
        inner.collect(out);
    }
}
