package unnamed;

/** Stands in for Compose's LazyItemScope: the receiver of a lazy list item's content. */
public final class Item {
    /**
     * One shared scope with no members, whereas Compose's LazyItemScope gives item content
     * modifiers such as fillParentMaxSize.
     */
    public static final Item INSTANCE = new Item();

    private Item() {
    }
}
