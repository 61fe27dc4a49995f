package unnamed;

/** Stands in for Compose's RowScopeInstance and ColumnScopeInstance: the receiver of row, column and box content. */
public final class RowScope {
    public static final RowScope INSTANCE = new RowScope();
    public static final RowScope instance = INSTANCE;

    private RowScope() {
    }
}
