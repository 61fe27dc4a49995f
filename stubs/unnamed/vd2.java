package unnamed;

/** Stands in for Compose's TextLinkStyles. */
public final class vd2 {
    public vd2(p52 style, p52 focusedStyle, p52 hoveredStyle, p52 pressedStyle) {
    }
}
