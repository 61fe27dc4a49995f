package unnamed;

/** Stands in for Compose's LayoutDirection. */
public enum Frame {
    Ltr, Rtl
}
