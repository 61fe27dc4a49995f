package unnamed;

/**
 * What the last update check found; UpdateEvent is the only kind, for a newer release.
 */
public interface UpdateMarker {
}
