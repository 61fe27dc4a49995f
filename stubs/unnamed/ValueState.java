package unnamed;

/** Stands in for Compose's State under another name the code gives the type (State extends it). */
public interface ValueState {
    Object getValue();
}
