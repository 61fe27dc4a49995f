package unnamed;

/** Stands in for Compose's Arrangement.spacedBy (and the plain arrangements, with no space): kept on a node, not measured. */
public final class SpacedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final float space;

    /**
     * The alignment is dropped, while Compose's spacedBy keeps it to place the items.
     */
    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
    }
}
