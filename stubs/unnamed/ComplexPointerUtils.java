package unnamed;

/** Stands in for the modifier a card gets from its colours; nothing is drawn, so the chain stays as it is. */
public final class ComplexPointerUtils {
    private ComplexPointerUtils() {
    }

    public static UiModifier applyColors(UiModifier modifier, CardColors colors) {
        return modifier;
    }
}
