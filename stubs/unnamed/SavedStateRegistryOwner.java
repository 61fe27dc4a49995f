package unnamed;

/** Stands in for AndroidX's SavedStateRegistryOwner (HostActivity is one). */
public interface SavedStateRegistryOwner {
}
