/*
 * Receives one event of any type and returns nothing.
 */
package unnamed;

public interface Callback {
    void accept(Object event);
}
