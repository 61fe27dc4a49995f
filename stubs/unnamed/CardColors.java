package unnamed;

/** Stands in for material3's CardColors; nothing is drawn. */
public final class CardColors {
}
