package unnamed;

/** Stands in for material3's Icon composable (Icon, icon and b are the callers' names): an "Icon" node showing its content description. */
public final class Icon {
    private Icon() {
    }

    public static void icon(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int defaults) {
        // The image and tint are never drawn, unlike material3's Icon, which paints the image in
        // the tint.
        LayoutNode node = LayoutNode.begin(composer, -126890956, "Icon", modifier);
        node.text = contentDescription;
        LayoutNode.finish(composer);
    }

    public static void Icon(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed, int defaults) {
        icon(image, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void b(Object image, String contentDescription, UiModifier modifier, long tint, Composer composer, int changed) {
        icon(image, contentDescription, modifier, tint, composer, changed, 0);
    }
}
