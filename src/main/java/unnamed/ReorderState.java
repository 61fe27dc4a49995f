package unnamed;

/** The state of ReorderableContent's list (no member of it is read). */
public final class ReorderState {
}
