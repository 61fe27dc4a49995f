package unnamed;

/** Compose's rememberComposableLambda under another merged name (alias holder of ComposableLambdas); AndroidX core's bundleOf. */
public final class BoundsUtils {
    private BoundsUtils() {
    }

    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.composableLambda(key, block, composer);
    }

    /** bundleOf(pairs): the String (or null) values its callers pass. */
    public static android.os.Bundle bundleOf(kotlin.Pair[] pairs) {
        android.os.Bundle bundle = new android.os.Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            Object value = pair.getSecond();
            // Any non-String value throws here; AndroidX's bundleOf also stores numbers, booleans,
            // parcelables and more.
            if (value != null && !(value instanceof String)) {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.getFirst() + "\"");
            }
            bundle.putString((String) pair.getFirst(), (String) value);
        }
        return bundle;
    }
}
