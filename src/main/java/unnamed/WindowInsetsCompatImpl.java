/*
 * Passes its optional WindowInsetsCompat straight to the base implementation and adds no behavior.
 */
package unnamed;

public class WindowInsetsCompatImpl extends WindowInsetsCompatBaseImpl {
    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    public WindowInsetsCompatImpl() {
    }
}
