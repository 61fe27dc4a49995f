package unnamed;

/** The merged node-setter and alignment class as AnimatedLambda and CardContentLambda name it: the values of Keys. */
public final class NodeSetters {
    private NodeSetters() {
    }

    public static final NodeSetter setModifier = Keys.SET_MODIFIER;
    public static final NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = Keys.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter setKeyHash = Keys.SET_COMPOSITE_KEY;
    public static final HorizontalBias startAlignment = Keys.START;
    public static final Alignment topStartAlignment = Keys.TOP_START;

    // The names StateContentLambda gives them.
    public static final NodeSetter SetModifier = Keys.SET_MODIFIER;
    public static final NodeSetter SetMeasurePolicy = Keys.SET_MEASURE_POLICY;
    public static final NodeSetter SetDensity = Keys.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter SetCompositeKeyHash = Keys.SET_COMPOSITE_KEY;
    public static final HorizontalBias Alignment = Keys.START;
}
