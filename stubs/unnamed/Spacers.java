package unnamed;

/** Stands in for Compose's Spacer: it shows nothing, so no node is kept. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, UiModifier modifier) {
    }

    public static void place(Composer composer, UiModifier modifier) {
    }

    public static void Spacer(Composer composer, UiModifier modifier) {
    }
}
