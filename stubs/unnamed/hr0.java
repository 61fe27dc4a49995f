package unnamed;

/** Stands in for Compose's InlineClassHelper throw helper (throwIllegalArgumentException). */
public final class hr0 {
    private hr0() {
    }

    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
