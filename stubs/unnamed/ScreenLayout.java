package unnamed;

/** Stands in for the layout a library screen controller renders into: it composes the content. */
public final class ScreenLayout {
    public void render(ControllerKey key, Object content, Composer composer, int changed) {
        Material.content(content, composer);
    }
}
