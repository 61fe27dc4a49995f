package unnamed;

/** Stands in for the ActivityResultLauncher a registry returns for a key (an ActivityLauncher). */
public class Wrapper extends ActivityLauncher {
    public Wrapper(Controller registry, String key, ResultParser contract, byte kind) {
        super((ResultRegistry) registry, key, contract, kind);
    }
}
