package unnamed;

/** Stands in for Compose's ColumnScope, the interface its ColumnScopeInstance (SharedInstance) implements. */
public interface Marker {
}
