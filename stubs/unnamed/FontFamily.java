package unnamed;

/** Stands in for Compose's FontFamily. */
public final class FontFamily {
}
