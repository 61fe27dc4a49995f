package unnamed;

/** Stands in for Compose's Owner (AndroidComposeView's role); the stand-in has none. */
public interface Owner {
}
