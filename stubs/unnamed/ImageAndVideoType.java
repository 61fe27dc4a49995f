package unnamed;

/** Stands in for AndroidX's PickVisualMedia.ImageAndVideo. */
public final class ImageAndVideoType extends ImageOnlyType {
    public static final ImageAndVideoType INSTANCE = new ImageAndVideoType();

    private ImageAndVideoType() {
        super("*/*");
    }
}
