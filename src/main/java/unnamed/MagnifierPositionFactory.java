package unnamed;

public abstract class MagnifierPositionFactory {
    /**
     * The string names the semantics property, so readers matching by name depend on it staying
     * the same.
     */
    public static final SemanticsPropertyKey magnifierPositionKey = new SemanticsPropertyKey("MagnifierPositionInRoot");

    /**
     * Always uses the shared MagnifierDefaults instance.
     */
    public static Modifier createMagnifier(ActionHandler sourceCenter, ActionHandler magnifierCenter) {
        MagnifierDefaults magnifierDefaults = MagnifierDefaults.instance;
        return new MagnifierPositionModifier(sourceCenter, magnifierCenter, magnifierDefaults);
    }
}
