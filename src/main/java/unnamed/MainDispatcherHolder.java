package unnamed;

/**
 * Holds the dispatcher chosen once when the class loads.
 */
public abstract class MainDispatcherHolder
{
    public static final r30 dispatcher;

    static {
        final int systemValue = c92.a;
        String property = null;
        try {
            // Leaving the property unset or unreadable counts the same as false.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        }
        catch (final SecurityException ignored) {}
        // Uses n20.p unless the property opts in to the loaded candidate
        r30 selected;
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            selected = n20.p;
        }
        else {
            final b30 loaded = h50.a;
            final kl0 candidate = y41.a;
            selected = candidate;
            final kl0 inner = candidate.k;
            // Falls back to n20.p when the loaded candidate is null.
            if (selected == null) {
                selected = n20.p;
            }
        }
        dispatcher = selected;
    }
}
