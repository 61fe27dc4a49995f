package unnamed;

/** Stands in for material3's card style tokens. */
public final class CardStyle {
}
