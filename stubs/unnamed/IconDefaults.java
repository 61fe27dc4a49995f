package unnamed;

/** Modifier.size as ComposeLambdaDispatcher names it: hands on to SizeModifiers. */
public final class IconDefaults {
    private IconDefaults() {
    }

    public static UiModifier size(UiModifier modifier, float dp) {
        return SizeModifiers.size(modifier, dp);
    }

    public static UiModifier fixedSize(float dp) {
        return SizeModifiers.fixedSize(dp);
    }
}
