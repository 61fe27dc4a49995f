package unnamed;

/** The merged Intrinsics class as ChatItemContent names it: hands on to Intrinsics. */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Intrinsics.padding(modifier, start, top, end, bottom, defaults);
    }

    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Intrinsics.divider(modifier, thickness, color, composer, changed, defaults);
    }
}
