package unnamed;

/** Stands in for AndroidX's PickVisualMediaRequest: the media type and picker mode asked for. */
public final class PickRequest {
    /**
     * Defaults to ImageOnlyType here, while AndroidX's request asks for images and videos by
     * default.
     */
    public ImageOnlyType mediaType = ImageOnlyType.INSTANCE;
    public Keys mode;
}
