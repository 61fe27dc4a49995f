package unnamed;

/** Stands in for foundation's Box without content (a plain layout node with its modifier). */
public final class BoxContent {
    private BoxContent() {
    }

    public static void render(UiModifier modifier, Composer composer, int changed) {
        LayoutNode.begin(composer, 1340707453, null, modifier);
        LayoutNode.finish(composer);
    }
}
