package unnamed;

/**
 * Stands in for Compose's SizeKt (fillMaxWidth, width, height, size, heightIn, widthIn...): sizes
 * stay plain here, so each keeps the modifier chain as it is (or adds a FillElement).
 */
public final class SizeModifiers {
    public static final FillWidthModifier fillWidth = new FillWidthModifier();
    public static final FillModifier FILL_WIDTH = new FillModifier(1.0f, true);
    public static final FillWidthModifier FILL_MAX_WIDTH = fillWidth;
    public static final FillWidthModifier a = fillWidth;
    public static final FillWidthModifier FILL_MAX_SIZE = new FillWidthModifier();

    private SizeModifiers() {
    }

    public static UiModifier fillMaxWidth(UiModifier modifier) {
        return modifier.then(fillWidth);
    }

    public static UiModifier fillMaxSize(UiModifier modifier) {
        return modifier.then(FILL_MAX_SIZE);
    }

    /**
     * Gives the bare Modifier and drops dp, while Compose's width adds a width element to the
     * chain.
     */
    public static UiModifier width(float dp) {
        return ModifierCompanion.INSTANCE;
    }

    public static UiModifier m(float dp) {
        return width(dp);
    }

    public static UiModifier fixedSize(float dp) {
        return ModifierCompanion.INSTANCE;
    }

    /**
     * The dp is ignored and the chain comes back unchanged, while Compose's height appends a size
     * element.
     */
    public static UiModifier height(UiModifier modifier, float dp) {
        return modifier;
    }

    public static UiModifier size(UiModifier modifier, float dp) {
        return modifier;
    }

    public static UiModifier e(UiModifier modifier, float dp) {
        return modifier;
    }

    public static UiModifier widthInMax(UiModifier modifier, float max) {
        return modifier;
    }

    public static UiModifier heightIn(UiModifier modifier, float min, float max) {
        return modifier;
    }

    public static UiModifier heightInOf(UiModifier modifier, float min, float max, int defaults) {
        return modifier;
    }

    public static UiModifier constrainSize(UiModifier modifier, float width, float height, int defaults) {
        return modifier;
    }
}
