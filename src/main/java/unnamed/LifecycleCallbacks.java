/*
 * Callback interface whose start and stop hooks do nothing unless an implementer overrides them.
 */
package unnamed;

public interface LifecycleCallbacks {
    default void onStart() {
    }

    default void onStop() {
    }
}
