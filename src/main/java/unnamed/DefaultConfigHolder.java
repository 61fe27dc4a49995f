/*
 * Holds one shared ConfigWrapper, built once when the class initialises.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ConfigWrapper defaultConfig;

    static {
        defaultConfig = new ConfigWrapper(new ComposeCallback((byte) 16), (byte) 0);
    }
}
