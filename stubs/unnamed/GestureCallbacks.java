package unnamed;

/** Stands in for the callbacks a gesture state hands a platform GestureDetector's events to (none are called here). */
public interface GestureCallbacks {
}
