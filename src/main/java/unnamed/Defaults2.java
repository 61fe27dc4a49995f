/*
 * Holds one shared Options built with 0, and makes fresh Options on demand.
 */
package unnamed;

public abstract class Defaults2 {
    public static final Options DEFAULT_INSTANCE = new Options(0);

    public static final Options newDefault() {
        return new Options();
    }
}
