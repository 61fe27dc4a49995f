/*
 * Gives one screen a single ViewModelStore, created with this object and returned unchanged by
 * every getViewModelStore call, so every view model asked of this owner lands in that one store.
 */
package unnamed;

/** The view models of the screen on top of the navigation stack: a ViewModelStoreOwner cleared when the screen leaves. */
public final class ScreenSnapshot implements ViewModelOwner {
    public final ViewModelStore store = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
