package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Compose's Modifier: a chain of elements kept on a node (c is then). */
public interface Modifier {
    default Modifier then(Modifier other) {
        return other == ModifierCompanion.INSTANCE ? this : new CombinedModifier(this, other);
    }

    default Modifier c(Modifier other) {
        return then(other);
    }

    default void collect(List<Modifier> out) {
        out.add(this);
    }

    default List<Modifier> elements() {
        ArrayList<Modifier> out = new ArrayList<>();
        collect(out);
        return out;
    }
}
