package unnamed;

/** Stands in for a material decoration composable (color, radius, border, elevation): a plain layout node here (compile-only: what the decompiled code calls; nothing runs it). */
public class MotionExpiry {
    public static void render(UiModifier modifier, long color, float radius, long borderColor, int enabled, float elevation, Composer composer, int changed) {
        LayoutNode.begin(composer, -1040311146, null, modifier);
        LayoutNode.finish(composer);
    }
}
