/*
 * Exposes a Compose state that starts at false as a ToggleSource; isEnabled unboxes its value, so
 * anything written to flow must be a non-null Boolean.
 */
package unnamed;

public final class BooleanFlow implements ToggleSource {
    public final MutableState flow;

    public BooleanFlow() {
        this.flow = ContentRenderer.mutableStateOf(Boolean.FALSE);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) flow.getValue();
    }
}
