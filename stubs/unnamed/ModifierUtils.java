package unnamed;

/** Stands in for Compose's padding modifiers and RectangleShape, merged by the shrinker: padding is not modelled, so the chain stays as it is. */
public final class ModifierUtils {
    public static final RoundedShape rectangleShape = new RoundedShape(0.0f);

    private ModifierUtils() {
    }

    public static UiModifier paddingOf(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static UiModifier paddingSymmetricOf(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier symmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** PaddingValues(all). */
    public static InsetPadding contentPadding(float all) {
        return InsetPadding.ZERO;
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return modifier;
    }
}
