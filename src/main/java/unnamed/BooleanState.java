/*
 * Holds one boolean as a State and returns it boxed as the shared Boolean constants.
 */
package unnamed;

public final class BooleanState implements State {
    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value ? Boolean.TRUE : Boolean.FALSE;
    }
}
