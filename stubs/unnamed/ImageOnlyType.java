package unnamed;

/** Stands in for AndroidX's PickVisualMedia.ImageOnly (and, with its mime type, ImageAndVideo). */
public class ImageOnlyType {
    public static final ImageOnlyType INSTANCE = new ImageOnlyType("image/*");
    public final String mimeType;

    ImageOnlyType(String mimeType) {
        this.mimeType = mimeType;
    }
}
