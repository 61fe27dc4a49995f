/*
 * Starts FALSE; RetryBlock unboxes its value, so a null value would throw there.
 */
package unnamed;

/** The setup screen's reset of a broken install: true while it runs (the reset button sets it, its label shows it). */
public final class RetryAction extends MutableState {
    public RetryAction() {
        super(Boolean.FALSE);
    }
}
