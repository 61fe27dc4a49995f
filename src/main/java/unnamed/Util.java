/*
 * Sets a boolean value on a StateHolder through one static call; the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

/** The app's flag helper: sets a boolean state (ActionTask 4 closes its menu with it). */
public final class Util {
    private Util() {
    }

    public static void setFlag(StateHolder state, boolean value) {
        state.setValue(value);
    }
}
