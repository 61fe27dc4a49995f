package unnamed;

/** The merged Intrinsics class as ComposeLambda and CardContentLambda name it: hands on to Intrinsics. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static final SpacedArrangement top = Intrinsics.top;

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return Intrinsics.padding(modifier, horizontal, vertical, defaults);
    }

    /** AnimationVector's copy (compile-only: AnimationState2, which nothing here runs). */
    public static MotionVector copyVector(MotionVector vector) {
        // Returns the same instance. Compose's AnimationVector copy makes a new vector holding the
        // same values, so here a write to the result also changes the input.
        return vector;
    }
}
