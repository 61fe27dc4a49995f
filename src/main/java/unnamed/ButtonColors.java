/*
 * Holds a button's eight packed long colors as an immutable value: container and content, their
 * disabled forms, border and disabled border, ripple and focus. Two instances are equal when
 * ColorUtils.equalsColor accepts every matching pair. hashCode folds the same eight fields, so a
 * field added to equals must also be added to hashCode, or equal objects could hash differently.
 */
package unnamed;

public final class ButtonColors {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long borderColor;
    public final long disabledBorderColor;
    public final long rippleColor;
    public final long focusColor;

    public ButtonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, long borderColor, long disabledBorderColor, long rippleColor, long focusColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.borderColor = borderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.rippleColor = rippleColor;
        this.focusColor = focusColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors colors = (ButtonColors) obj;
        long otherContainer = colors.containerColor;
        int unset = ColorValues.unset;
        // Compares the fields with ColorUtils.equalsColor rather than ==, in declaration order;
        // the && chain stops at the first pair that differs.
        return ColorUtils.equalsColor(this.containerColor, otherContainer) && ColorUtils.equalsColor(this.contentColor, colors.contentColor) && ColorUtils.equalsColor(this.disabledContainerColor, colors.disabledContainerColor) && ColorUtils.equalsColor(this.disabledContentColor, colors.disabledContentColor) && ColorUtils.equalsColor(this.borderColor, colors.borderColor) && ColorUtils.equalsColor(this.disabledBorderColor, colors.disabledBorderColor) && ColorUtils.equalsColor(this.rippleColor, colors.rippleColor) && ColorUtils.equalsColor(this.focusColor, colors.focusColor);
    }

    public final int hashCode() {
        int unset = ColorValues.unset;
        // Starts from containerColor's hash times 31, then folds content, disabled container,
        // disabled content, border, disabled border and ripple through HashUtils.combine in that
        // order, with 31 as the last argument each time. focusColor's hash is added outside the
        // fold.
        return Long.hashCode(this.focusColor) + HashUtils.combine(this.rippleColor, HashUtils.combine(this.disabledBorderColor, HashUtils.combine(this.borderColor, HashUtils.combine(this.disabledContentColor, HashUtils.combine(this.disabledContainerColor, HashUtils.combine(this.contentColor, Long.hashCode(this.containerColor) * 31, 31), 31), 31), 31), 31), 31);
    }
}
