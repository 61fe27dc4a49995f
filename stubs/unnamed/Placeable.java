package unnamed;

/** Stands in for Compose's Placeable: its measured width (f) and height (g). */
public class Placeable {
    /** Its width and height under their own names. */
    public int width;
    public int height;

    /** Its parent data, and its size across a flow row's axis (compile-only). */
    public Object getParentData() {
        return null;
    }

    public int measuredCrossSize() {
        return g;
    }

    public int f;
    public int g;
}
