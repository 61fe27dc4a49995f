package unnamed;

/** Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: by default the view tree's owner, which ComposeView provides. */
public final class ViewModelOwnerLocal {
    public static final CompositionLocalKey local = new CompositionLocalKey(null);

    private ViewModelOwnerLocal() {
    }
}
