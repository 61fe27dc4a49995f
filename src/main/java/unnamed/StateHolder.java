package unnamed;

import java.util.ArrayList;

/**
 * Pairs an owner with a mutable list of items, empty at creation.
 */
public final class StateHolder {
    public final Owner owner;
    public final ArrayList items;

    public StateHolder(Owner owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }
}
