package unnamed;

/** material3's Icon as ScreenContentLambda names it: hands on to Icon. */
public final class IconViews {
    private IconViews() {
    }

    public static void icon(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int defaults) {
        Icon.icon(image, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
