/*
 * Static helpers grouped together: equality and comparison passed straight to Kotlin's runtime, a
 * shape built with zero, a dialog label block, and many padding and divider functions. Every
 * padding function returns the very modifier it was given, so adding one to a chain changes
 * nothing, and the dividers draw nothing. Many of these methods are the same body under different
 * names, so callers may use any of them interchangeably.
 */
package unnamed;

/**
 * kotlin.jvm.internal.Intrinsics, merged by the shrinker with other helpers.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-aware equality: two nulls are equal, a single null is unequal, and otherwise
        // a.equals(b) decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        // Returns -1, 0 or 1 by numeric order, so comparing 3 with 7 gives -1.
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws, with a message naming the lateinit property that was read before it was
        // set.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Compose's padding modifiers, RectangleShape and HorizontalDivider, merged by the shrinker into this class
    // (for the compose stand-in: padding is not modelled, so the chain stays as it is; a divider shows nothing).

    public static final RoundedShape rectangleShape = new RoundedShape(0.0f);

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
        // The argument does not affect the result: contentPadding(8f) and contentPadding(0f) both
        // return the shared InsetPadding.ZERO.
        return InsetPadding.ZERO;
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return modifier;
    }

    public static final RoundedShape I = rectangleShape;
    public static final SpacedArrangement top = Arrangements.top;

    /**
     * The padding overloads differ only in their arguments: four floats and an int, two floats and
     * an int, or an InsetPadding. All of them return the modifier unchanged.
     */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static UiModifier padding(UiModifier modifier, InsetPadding padding) {
        return modifier;
    }

    public static UiModifier u(UiModifier modifier, float all) {
        return modifier;
    }

    public static UiModifier symmetricPadding(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier w(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier x(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    public static UiModifier edgePadding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    public static UiModifier z(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }

    /**
     * Neither divider reads its arguments or touches the composer, so a call leaves the
     * composition as it was.
     */
    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    }

    public static void f(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
    }

    // A dialog button's label (the app's, merged into this class).
    public static final ComposableBlock dismissContent = new ComposableBlock(-1571237891, false, new ButtonDialogContent((byte) 12));

    // material3's HorizontalDivider under the name StateContentLambda calls it by.
    public static void Divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // Passes every argument on to divider unchanged, so both names behave the same.
        divider(modifier, thickness, color, composer, changed, defaults);
    }
}
