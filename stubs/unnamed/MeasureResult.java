package unnamed;

/** Stands in for Compose's MeasureResult (the size and placement a measure policy returns); nothing is placed here. */
public interface MeasureResult {
    /** The size, alignment lines, rulers and placement of a measured layout, as a measure result gives them (compile-only). */
    default int getWidth() { return 0; }
    default int getHeight() { return 0; }
    default java.util.Map getAlignmentLines() { return java.util.Collections.emptyMap(); }
    default kotlin.jvm.functions.Function1 getRulers() { return null; }
    default void placeChildren() { }
}
