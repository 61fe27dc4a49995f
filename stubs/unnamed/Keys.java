package unnamed;

/**
 * Stands in for Compose's ComposeUiNode.Companion setters and Alignment constants, merged into one
 * class by the shrinker (with the photo picker's default mode); each value is here under every name the callers use.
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

    public static final HorizontalBias START = new HorizontalBias(-1.0f);
    public static final HorizontalBias start = START;
    public static final HorizontalBias START_ALIGNMENT = START;
    public static final HorizontalBias alignStart = START;
    public static final HorizontalBias t = START;
    public static final HorizontalBias startAlignment = START;
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0f);
    public static final VerticalBias alignTop = new VerticalBias(-1.0f);
    public static final VerticalBias VERTICAL_ALIGNMENT = alignTop;
    public static final VerticalBias verticalAlignment = alignTop;
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0f);
    public static final VerticalBias CenterVertically = CENTER_VERTICALLY;
    public static final VerticalBias centerVertically = CENTER_VERTICALLY;
    public static final VerticalBias alignCenterVertically = CENTER_VERTICALLY;
    public static final VerticalBias q = CENTER_VERTICALLY;
    public static final VerticalBias alignBottom = new VerticalBias(1.0f);
    public static final Alignment TOP_START = new Alignment(-1.0f, -1.0f);
    public static final Alignment topStart = TOP_START;
    public static final Alignment h = TOP_START;
    public static final Alignment topStartAlignment = TOP_START;
    public static final Alignment CENTER = new Alignment(0.0f, 0.0f);
    public static final Alignment alignCenter = CENTER;

    /** PickVisualMedia's default picker mode, merged into this class. */
    public static final Keys DEFAULT_PICKER_MODE = new Keys();

    /** neverEqualPolicy (a state's mutation policy; the stand-in's states compare by equals). */
    public static final Object neverEqualPolicy = new Object();
}
