package unnamed;

/** Stands in for Compose's LinkAnnotation. */
public abstract class LinkAnnotation {
    /** LinkAnnotation.Url: the address a link opens. */
    public static final class Url extends LinkAnnotation {
        public final String url;

        public Url(String url, TextLinkStyles styles) {
            // styles is dropped, unlike Compose, which keeps it.
            this.url = url;
        }
    }
}
