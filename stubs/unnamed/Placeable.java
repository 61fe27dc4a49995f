package unnamed;

/** Stands in for Compose's Placeable: its measured width (f) and height (g). */
public class Placeable {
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
