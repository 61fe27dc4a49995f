/*
 * Holds one SharedValue, made with id 0 when the class initializes.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedValue shared = new SharedValue((byte) 0);
}
