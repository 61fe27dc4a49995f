package unnamed;

/** Stands in for Compose's ScrollState: the scroll position, which stays 0 as nothing scrolls here. */
public final class ScrollState {
    public int value;
}
