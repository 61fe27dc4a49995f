package unnamed;

/** Stands in for Compose's Placeable: its measured width (f) and height (g). */
public class Placeable {
    public int f;
    public int g;
}
