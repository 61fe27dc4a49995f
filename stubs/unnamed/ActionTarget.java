package unnamed;

/** Stands in for the target of a pointer gesture: what it runs, and what it does when the gesture is cancelled. */
public interface ActionTarget {
    void execute();

    void onCancel();
}
