package unnamed;

/** The merged node-setter and alignment class as ChatComposables names it: the values of Keys. */
public final class LayoutKeys {
    private LayoutKeys() {
    }

    public static final NodeSetter setModifier = Keys.SET_MODIFIER;
    public static final NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = Keys.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter setKeyHash = Keys.SET_COMPOSITE_KEY;
    public static final HorizontalBias alignStart = Keys.START;
    public static final VerticalBias alignTop = Keys.alignTop;
    public static final VerticalBias alignCenterVertically = Keys.CENTER_VERTICALLY;
    public static final VerticalBias alignBottom = Keys.alignBottom;
    public static final Alignment alignCenter = Keys.CENTER;
}
