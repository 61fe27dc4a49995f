package unnamed;

/**
 * Stands in for Compose's ComposeUiNode.Companion setters and Alignment constants, merged into one
 * class by the shrinker; each value is here under every name the callers use.
 */
public final class Keys {
    private Keys() {
    }

    public static final NodeSetter SET_MODIFIER = new NodeSetter((byte) 0);
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final NodeSetter SetModifier = SET_MODIFIER;
    public static final NodeSetter C = SET_MODIFIER;
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter((byte) 1);
    public static final NodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter E = SET_MEASURE_POLICY;
    public static final NodeSetter SET_COMPOSITION_LOCAL_MAP = new NodeSetter((byte) 2);
    public static final NodeSetter SET_LOCAL_MAP = SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter setLocalMap = SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter setLocals = SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter SetCompositionContext = SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter D = SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter SET_COMPOSITE_KEY = new NodeSetter((byte) 3);
    public static final NodeSetter SET_KEY_HASH = SET_COMPOSITE_KEY;
    public static final NodeSetter setKeyHash = SET_COMPOSITE_KEY;
    public static final NodeSetter SetCompositeKeyHash = SET_COMPOSITE_KEY;
    public static final NodeSetter F = SET_COMPOSITE_KEY;
}
