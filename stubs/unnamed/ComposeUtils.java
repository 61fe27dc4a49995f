package unnamed;

/**
 * Stands in for helpers merged into one class by the shrinker: Compose's materializeModifier
 * (composed modifiers are plain here, so the modifier is kept as it is), MaterialTheme's
 * colorScheme and typography, viewModelScope and kotlinx.coroutines' runBlocking.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static UiModifier materializeModifier(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier composedModifier(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static UiModifier F(Composer composer, UiModifier modifier) {
        return modifier;
    }

    public static cu colors(Composer composer) {
        return (cu) composer.consume(LocalDuration.a);
    }

    public static TypeScale typography(Composer composer) {
        return (TypeScale) composer.consume(LocalTypeScale.a);
    }

    /** lifecycle-viewmodel's viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope getViewModelScope(Object viewModel) {
        return ViewModelStore.scopeOf(viewModel);
    }

    /** kotlinx.coroutines' runBlocking, merged into this class. */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }
}
