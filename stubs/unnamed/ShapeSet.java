package unnamed;

/** Stands in for material3's Shapes (MaterialTheme's shapes); nothing is drawn, so it holds nothing. */
public final class ShapeSet {
}
