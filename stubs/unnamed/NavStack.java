package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** Stands in for Compose's SnapshotStateList (mutableStateListOf): a list whose reads in composition recompose on writes. */
public final class NavStack extends AbstractList<Object> {
    /**
     * A plain backing list: every reader sees writes at once, while SnapshotStateList keeps them
     * inside the writing snapshot until it is applied.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Object get(int index) {
        Composer.recordRead(this);
        return items.get(index);
    }

    @Override
    public int size() {
        Composer.recordRead(this);
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        Composer.recordWrite(this);
        return old;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        Composer.recordWrite(this);
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        Composer.recordWrite(this);
        return old;
    }
}
