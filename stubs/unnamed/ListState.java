package unnamed;

/** Stands in for Compose's LazyListState; nothing scrolls here. */
public final class ListState {
}
