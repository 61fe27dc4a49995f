package unnamed;

/** Compose's rememberComposableLambda under another merged name (alias holder of ComposableLambdas). */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }
}
