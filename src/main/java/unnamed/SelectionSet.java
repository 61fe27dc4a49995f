/*
 * Wraps an insertion-ordered set so that membership checks read a version counter and every write
 * raises it. Compose then runs the readers again after any change.
 */
package unnamed;

import java.util.LinkedHashSet;

/** The options picked for one of the agent's questions: a set whose changes recompose what read it. */
public final class SelectionSet extends LinkedHashSet<Object> {
    private final MutableState version = new MutableState(0);

    @Override
    public boolean contains(Object value) {
        // Reading the counter is what subscribes the composable that calls contains.
        version.getValue();
        return super.contains(value);
    }

    @Override
    public boolean add(Object value) {
        boolean added = super.add(value);
        // The counter rises even when the element was already present, so a duplicate add still
        // triggers recomposition.
        version.setValue((Integer) version.getValue() + 1);
        return added;
    }

    @Override
    public boolean remove(Object value) {
        boolean removed = super.remove(value);
        version.setValue((Integer) version.getValue() + 1);
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        version.setValue((Integer) version.getValue() + 1);
    }
}
