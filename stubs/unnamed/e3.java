package unnamed;

/** The merged node-setter and alignment class as ByteSwitchedFunction and MarkdownRenderer name it: the values of Keys. */
public final class e3 {
    private e3() {
    }

    public static final NodeSetter C = Keys.SET_MODIFIER;
    public static final NodeSetter D = Keys.SET_COMPOSITION_LOCAL_MAP;
    public static final NodeSetter E = Keys.SET_MEASURE_POLICY;
    public static final NodeSetter F = Keys.SET_COMPOSITE_KEY;
    public static final HorizontalBias t = Keys.START;
    public static final Alignment h = Keys.TOP_START;
    public static final VerticalBias q = Keys.CENTER_VERTICALLY;
}
