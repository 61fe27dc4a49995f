package unnamed;

/** Stands in for emoji2's FontRequestEmojiCompatConfig: its metadata loader. */
public final class FontLoaderHolder {
    public final FontMetadataLoader loader;

    public FontLoaderHolder(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
