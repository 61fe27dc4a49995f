package unnamed;

/** Stands in for Compose's Alignment.Horizontal (align is getOffset with the sizes swapped, as its callers pass them). */
public interface HorizontalAlignment {
    int getOffset(int size, int space, Frame direction);

    default int align(int size, int space, Frame direction) {
        return getOffset(size, space, direction);
    }
}
