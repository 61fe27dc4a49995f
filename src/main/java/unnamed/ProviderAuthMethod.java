/*
 * An immutable record of three values set once; because index is a position, the same number names
 * a different method if the list's order changes.
 */
package unnamed;

/**
 * One way to log in to a provider, as the login server lists it: its position in the list (the
 * method index authorize and the callback take), label and type ("oauth" or "api").
 */
public final class ProviderAuthMethod {
    public final int index;
    public final String label;
    public final String type;

    public ProviderAuthMethod(int index, String label, String type) {
        this.index = index;
        this.label = label;
        this.type = type;
    }
}
