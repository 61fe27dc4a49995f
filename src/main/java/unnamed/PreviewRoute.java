/*
 * A route keyed by one int: the name passed to Route embeds it (index 3 gives "Preview(index=3)"),
 * while equals and hashCode use the index alone.
 */
package unnamed;

/** Route: the web preview of a server the agent runs, by its port. */
public final class PreviewRoute extends Route {
    public final int index;

    public PreviewRoute(int index) {
        super("Preview(index=" + index + ")");
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PreviewRoute && index == ((PreviewRoute) other).index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}
