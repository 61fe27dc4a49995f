package unnamed;

/** Stands in for AndroidX's ViewModelStoreOwner. */
public interface ViewModelOwner {
    ViewModelStore getViewModelStore();
}
