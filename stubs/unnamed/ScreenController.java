package unnamed;

/** Stands in for a library screen controller: its key. */
public final class ScreenController {
    public ControllerKey key;
}
