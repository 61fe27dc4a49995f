package unnamed;

/** Stands in for Compose's Composer.Companion: Empty, what rememberedValue() gives for a slot never written. */
public final class ComposerCompanion {
    public static final EmptyMarker Empty = new EmptyMarker();
    public static final EmptyMarker empty = Empty;
}
