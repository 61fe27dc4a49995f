package unnamed;

/** Compose's Composer.Empty under the name StateContentLambda reads it by (alias holder of ComposerCompanion.Empty). */
public final class ComposerEmpty {
    public static final EmptyMarker EMPTY = ComposerCompanion.Empty;

    private ComposerEmpty() {
    }
}
