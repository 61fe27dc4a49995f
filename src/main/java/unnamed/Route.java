/*
 * toString returns the name each subclass sets once, so routes with the same name share a key.
 */
package unnamed;

/** A destination of MainActivity's navigation stack (the app's sealed class Route); toString is its key. */
public abstract class Route implements NavState {
    public final String name;

    protected Route(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
