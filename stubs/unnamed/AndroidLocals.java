package unnamed;

/** Stands in for Compose's AndroidCompositionLocals: LocalContext, LocalView and LocalLifecycleOwner, provided by ComposeView. */
public final class AndroidLocals {
    public static final CompositionLocalKey LocalContext = new CompositionLocalKey(null);
    public static final CompositionLocalKey LocalView = new CompositionLocalKey(null);
    public static final CompositionLocalKey LocalLifecycleOwner = new CompositionLocalKey(null);

    private AndroidLocals() {
    }

    /** LocalContext as the shrinker-merged code names it. */
    public static final CompositionLocalKey context = LocalContext;
}
