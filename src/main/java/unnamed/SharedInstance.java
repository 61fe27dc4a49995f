/*
 * Singleton of a Marker type, shared through the static instance field.
 */
package unnamed;

public final class SharedInstance implements Marker {
   public static final SharedInstance instance = new SharedInstance();
}
