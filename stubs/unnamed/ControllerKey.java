package unnamed;

/** Stands in for the key of a library screen controller (what its effects restart on). */
public final class ControllerKey {
}
