package unnamed;

/** The merged Updater and state-factory class as ChatComposables and MainActivity name it: hands on to ContentRenderer. */
public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static void updateNode(kotlin.jvm.functions.Function2 setter, Composer composer, Object value) {
        ContentRenderer.set(setter, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
    }

    public static MutableState mutableStateOf(Object value) {
        return ContentRenderer.mutableStateOf(value);
    }

    public static RememberedScope rememberStateHolder(Composer composer) {
        return ContentRenderer.rememberStateHolder(composer);
    }

    public static Object findViewModelStoreOwner(android.view.View view) {
        return ContentRenderer.findViewModelStoreOwner(view);
    }

    public static Object viewModel(kotlin.reflect.KClass modelClass, ViewModelOwner owner, String key, ViewModelFactory factory, ViewModelExtras extras, Composer composer) {
        return ContentRenderer.viewModel(modelClass, owner, key, factory, extras, composer);
    }
}
