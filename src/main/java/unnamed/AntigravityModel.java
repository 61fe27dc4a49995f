package unnamed;

/**
 * A Google model offered through the Antigravity login plugin: id, display name, context and
 * output limits in tokens.
 */
public final class AntigravityModel {
    public final String id;
    public final String name;
    public final long context;
    public final long output;

    public AntigravityModel(String id, String name, long context, long output) {
        this.id = id;
        this.name = name;
        this.context = context;
        this.output = output;
    }
}
