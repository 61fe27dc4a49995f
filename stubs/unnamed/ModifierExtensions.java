package unnamed;

/** Stands in for Compose's Modifier.drawBehind/drawWithContent: nothing is drawn, so the chain stays as it is. */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    public static UiModifier withDrawing(UiModifier modifier, Object onDraw) {
        // Returns the chain unchanged and drops onDraw, while drawBehind and drawWithContent add a
        // drawing element to the chain.
        return modifier;
    }
}
