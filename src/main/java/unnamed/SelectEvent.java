/*
 * Carries the chosen option string from an option menu to its handler, unchanged.
 */
package unnamed;

/** The event an option menu sends its handler when an option is picked (ActionTask 4): the picked option. */
public final class SelectEvent {
    public final String value;

    public SelectEvent(String value) {
        this.value = value;
    }
}
