/*
 * Declares a single no-argument cancel operation that implementers must provide.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
