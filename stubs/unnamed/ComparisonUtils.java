package unnamed;

/** Stands in for helpers merged by the shrinker: two material-icons getters (which icons is not known; nothing is drawn); at the end kotlinx JSON builder and coroutineScope hand-ons. */
public final class ComparisonUtils {
    private static final ImageVector ICON = new ImageVector("", 24.0f, 24.0f, 24.0f, 24.0f, null, ColorValue.DEFAULT_TINT, 5, false);
    private static final ImageVector IMAGE = new ImageVector("", 24.0f, 24.0f, 24.0f, 24.0f, null, ColorValue.DEFAULT_TINT, 5, false);

    private ComparisonUtils() {
    }

    /** A modifier node's layout node (requireLayoutNode, as the hover node reads its density), a composition local's value there and
     * the nearest ancestor node of a traverse key (none here). */
    public static wx0 requireHost(KeyEventNode node) {
        return node.layoutNode;
    }

    public static Object localValue(KeyEventNode node, Object local) {
        // Always null here, where Compose gives the value provided above the node or the local's
        // default.
        return null;
    }

    public static Object findNode(KeyEventNode node, Object key) {
        // Always null, so no ancestor is ever found, whatever the tree holds.
        return null;
    }

    /** The last node of a traversal stack, removed (none are kept here), and a node's coordinator of a kind. */
    public static KeyEventNode pop(NodeQueue2 stack) {
        // Always null, and the stack is neither read nor changed.
        return null;
    }

    public static NodeCoordinator requireCoordinator(LayoutNodeHolder node, int kind) {
        return new NodeCoordinator();
    }

    public static ImageVector getIcon() {
        return ICON;
    }

    public static ImageVector getImage() {
        return IMAGE;
    }

    /** currentValueOf(local) in a modifier node (a local's value; none here). */
    public static Object readLocalValue(LocalReader node, Object local) {
        // Null for every local, where Compose gives the provided value or the local's default.
        return null;
    }

    public static Object readLocal(LocalConsumer node, Object local) {
        return null;
    }

    /** A session update of a chat request (nothing to update here). */
    public static void update(Object session, Object value) {
    }

    // kotlinx.serialization.json's JsonObjectBuilder.put / putJsonObject / putJsonArray, merged here by the shrinker.
    public static void put(kotlinx.serialization.json.JsonObjectBuilder builder, String key, String value) {
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putString(kotlinx.serialization.json.JsonObjectBuilder builder, String key, String value) {
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putValue(kotlinx.serialization.json.JsonObjectBuilder builder, String key, Boolean value) {
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putFlag(kotlinx.serialization.json.JsonObjectBuilder builder, String key, boolean value) {
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, Boolean.valueOf(value));
    }

    public static void putNumber(kotlinx.serialization.json.JsonObjectBuilder builder, String key, Number value) {
        kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putObject(kotlinx.serialization.json.JsonObjectBuilder builder, String key, kotlin.jvm.functions.Function1 action) {
        kotlinx.serialization.json.JsonElementBuildersKt.putJsonObject(builder, key, action);
    }

    public static void putArray(kotlinx.serialization.json.JsonObjectBuilder builder, String key, kotlin.jvm.functions.Function1 action) {
        kotlinx.serialization.json.JsonElementBuildersKt.putJsonArray(builder, key, action);
    }

    // kotlinx.coroutines' coroutineScope with an explicit continuation.
    public static Object runScoped(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** requireLayoutNode, findCoordinator (of a node), lerp. */
    public static wx0 requireLayoutNode(LayoutNodeHolder node) {
        // A new object on each call rather than the node's own; node is ignored.
        return new wx0();
    }

    public static CoordinatorNode findCoordinator(KeyEventNode node, int kind) {
        return new CoordinatorNode();
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** A Material surface around themed content (compile-only: ThemedContent, which nothing here builds). */
    public static void themedSurface(long color, TextLayoutParams colors, ComposableLambda content, Composer composer, int changed) {
    }

    // The same coroutineScope, as StatefulRenderer names it.
    public static Object runWith(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return runScoped(block, continuation);
    }
}
