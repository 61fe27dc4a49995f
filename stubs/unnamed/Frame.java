/*
 * Nothing in this stub reads the layout direction; toPx hands back the dp unchanged, unlike
 * Compose's Density.toPx, which multiplies it by the density.
 */
package unnamed;

/** Stands in for Compose's LayoutDirection. */
public enum Frame {
    Ltr, Rtl;

    /** Where the code names a DrawScope Frame: its draw scope, content and dp. */
    public Frame2 drawScope;

    public void drawContent() {
    }

    public float toPx(float dp) {
        return dp;
    }
}
