package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's Modifier: a chain of elements kept on a node (c is then). */
public interface UiModifier {
    default UiModifier then(UiModifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new CombinedModifier(this, other);
    }

    default UiModifier c(UiModifier other) {
        return then(other);
    }

    default void collect(List<UiModifier> out) {
        out.add(this);
    }

    default List<UiModifier> elements() {
        ArrayList<UiModifier> out = new ArrayList<>();
        collect(out);
        return out;
    }
}
