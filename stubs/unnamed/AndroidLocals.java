package unnamed;

/** Stands in for Compose's AndroidCompositionLocals: LocalContext, LocalView and LocalLifecycleOwner, provided by ComposeView. */
public final class AndroidLocals {
    public static final CompositionLocal LocalContext = new CompositionLocal(null);
    public static final CompositionLocal LocalView = new CompositionLocal(null);
    public static final CompositionLocal LocalLifecycleOwner = new CompositionLocal(null);

    private AndroidLocals() {
    }
}
