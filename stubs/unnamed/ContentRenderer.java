package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Updater and the runtime's state factories, merged into one class by the
 * shrinker: set runs a node setter on the current node when its value changed; also
 * rememberSaveableStateHolder, the view-tree ViewModelStoreOwner lookup and viewModel(); resume, the suspend
 * function ResumeContinuation re-enters, and runView are compile-only (nothing here runs them).
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void z(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void updateNode(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    /** What the runtime does after the key hash is set (v, commit, syncKey, ... are the callers' names); nothing here. */
    public static void v(Composer composer) {
    }

    public static void commit(Composer composer) {
    }

    public static void syncKey(Composer composer) {
    }

    public static void syncKeyHash(Composer composer) {
    }

    public static void updateKeyHash(Composer composer) {
    }

    public static void finishKeyHash(Composer composer) {
    }

    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    public static MutableState stateOf(Object value) {
        return new MutableState(value);
    }

    /** ViewTreeViewModelStoreOwner.get. */
    public static Object findViewModelStoreOwner(android.view.View view) {
        return FoxUtilsKt.findTag(view, dev.fox.opencode.R.id.view_tree_view_model_store_owner);
    }

    public static RememberedScope rememberStateHolder(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new RememberedScope();
            composer.updateRememberedValue(remembered);
        }
        return (RememberedScope) remembered;
    }

    /** lifecycle-viewmodel-compose's viewModel: the owner's view model of the key, made by the factory the first time. */
    public static Object viewModel(kotlin.reflect.KClass modelClass, ViewModelOwner owner, String key, ViewModelFactory factory, ViewModelExtras extras, Composer composer) {
        java.util.LinkedHashMap<String, Object> map = owner.getViewModelStore().map;
        // The default key uses the class's binary name here, while ViewModelProvider uses the
        // canonical name, so the key of a nested model class differs ($ instead of a dot).
        String fullKey = key != null ? key : "androidx.lifecycle.ViewModelProvider.DefaultKey:" + kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass).getName();
        // Any object already stored under the key is returned here, while ViewModelProvider asks
        // the factory for a new model when the stored one is not an instance of the class.
        Object viewModel = map.get(fullKey);
        if (viewModel == null) {
            viewModel = factory.create(modelClass, extras);
            map.put(fullKey, viewModel);
        }
        return viewModel;
    }

    /** The frame clock of a coroutine context (MonotonicFrameClock). */
    public static FrameClock fromContext(kotlin.coroutines.CoroutineContext context) {
        // Ignores the context and always gives the one FrameClock, while Compose looks up the
        // clock stored in the context.
        return FrameClock.INSTANCE;
    }

    /** The current thread's id (Snapshot ownership). */
    public static long currentId() {
        return Thread.currentThread().getId();
    }

    /** A tab row's drawing (its restart lambda is ComposeLambda 15, which nothing builds): a node around its content. */
    public static void draw(TabModel model, UiModifier modifier, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        LayoutNode.begin(composer, -540190230, null, modifier);
        content.invoke(null, composer, 0);
        LayoutNode.finish(composer);
    }

    /** The composite key hash's apply step after it was set (ComposeUiNode.SetCompositeKeyHash), as StateContentLambda names it. */
    public static void end(Composer composer) {
        updateKeyHash(composer);
    }

    /** The motion duration scale of a coroutine context (MotionDurationScale; none here, so 1). */
    public static float toFloat(kotlin.coroutines.CoroutineContext context) {
        return 1.0f;
    }

    /** A Material list item's layout with its slots (compile-only: ComposableSlot, which nothing here builds). */
    public static void render(UiModifier modifier, ComposableLambda title, Function2 body, ComposableLambda icon, ComposableLambda trailing, byte style, long startOffset, long endOffset, Measurer shape, ComposableLambda content, Composer composer, int changed) {
    }

    /** The runtime's suspend function that ResumeContinuation re-enters (compile-only). */
    public static Object resume(Object owner, kotlin.coroutines.Continuation continuation) {
        return null;
    }

    /** The run-log view DispatchLambda2's kind 6 restarts; nothing builds that kind and its view is not in the sources (compile-only). */
    public static void runView(RunResult run, UiModifier modifier, Composer composer, int changed) {
    }
}
