package unnamed;

/** Stands in for material3's card tokens. */
public final class CardTokens {
    public static final CardStyle style = new CardStyle();

    private CardTokens() {
    }
}
