/*
 * Mutable holder of one enum state, null until assigned.
 */
package unnamed;

/** A connection's status as an older screen shows it (ComposeLambda 13; nothing in the sources makes one): its state. */
public final class ConnectionStatus {
    public Enum state;
}
