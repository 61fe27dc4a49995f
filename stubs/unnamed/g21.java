package unnamed;

/** Stands in for Compose's LinkAnnotation.Url. */
public final class g21 {
    public final String url;

    public g21(String url, vd2 styles) {
        this.url = url;
    }
}
