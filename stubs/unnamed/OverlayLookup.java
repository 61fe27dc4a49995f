package unnamed;

/** Stands in for helpers merged by the shrinker: material-icons' Icons.Filled.Warning (built once); kotlinx' coroutineScope. */
public final class OverlayLookup {
    private static ImageVector warning;

    private OverlayLookup() {
    }

    /** requireLayoutNode as the shrinker merged it here: the layout node a modifier node is attached to. */
    public static wx0 requireLayoutNode(KeyEventNode node) {
        // Returns the field whether or not the node is attached, while Compose's requireLayoutNode
        // fails for a node that has no coordinator.
        return node.layoutNode;
    }

    public static ImageVector getIcon() {
        if (warning == null) {
            PathBuilder path = new PathBuilder();
            path.moveTo(1.0f, 21.0f);
            path.horizontalLineTo(23.0f);
            path.lineTo(12.0f, 2.0f);
            path.lineTo(1.0f, 21.0f);
            path.close();
            path.moveTo(13.0f, 18.0f);
            path.relativeHorizontalLineTo(-2.0f);
            path.relativeVerticalLineTo(-2.0f);
            path.relativeHorizontalLineTo(2.0f);
            path.relativeVerticalLineTo(2.0f);
            path.close();
            path.moveTo(13.0f, 14.0f);
            path.relativeHorizontalLineTo(-2.0f);
            path.relativeVerticalLineTo(-4.0f);
            path.relativeHorizontalLineTo(2.0f);
            path.relativeVerticalLineTo(4.0f);
            path.close();
            VectorPath vectorPath = new VectorPath("", path.nodes, 0, new SolidColor(ColorValue.Black), 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f);
            VectorGroup root = new VectorGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, java.util.Collections.emptyList(), java.util.Collections.singletonList(vectorPath));
            warning = new ImageVector("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, root, ColorValue.DEFAULT_TINT, 5, false);
        }
        return warning;
    }

    // kotlinx.coroutines' coroutineScope with an explicit continuation (merged here by the shrinker).
    public static Object runScoped(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
