package unnamed;

/** The merged padding class (Intrinsics) as ChatComposables names it: hands on to Intrinsics. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static final RoundedShape rectangleShape = Intrinsics.rectangleShape;

    public static UiModifier paddingOf(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Intrinsics.paddingOf(modifier, start, top, end, bottom, defaults);
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return Intrinsics.paddingSymmetric(modifier, horizontal, vertical);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
        return Intrinsics.paddingEach(modifier, start, top, end, bottom);
    }

    public static UiModifier paddingSymmetricOf(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return Intrinsics.paddingSymmetricOf(modifier, horizontal, vertical, defaults);
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return Intrinsics.paddingAll(modifier, all);
    }

    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Intrinsics.divider(modifier, thickness, color, composer, changed, defaults);
    }
}
