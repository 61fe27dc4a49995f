package unnamed;

/** Stands in for AndroidX's LifecycleOwner under another name the code gives the type (StateOwner extends it). */
public interface CoroutineScopeHolder {
}
