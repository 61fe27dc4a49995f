package unnamed;

import java.util.ArrayList;

/**
 * Pairs an owner with a mutable list of items, empty at creation.
 */
public abstract class StateHolder implements State {
    public final Owner owner;
    public final ArrayList items;

    public StateHolder(Owner owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }

    // As the callers use it, this is Compose's MutableState (the compose stand-in's MutableState extends it).
    protected StateHolder() {
        this(null);
    }

    public abstract void setValue(Object value);
}
