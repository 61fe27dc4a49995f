package unnamed;

/** The merged Exceptions class as ScreenLambda and ScreenContentLambda name it: hands on to Exceptions. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static ImageVector currentLocale;

    public static void setKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer same) {
        Exceptions.applyKeyHash(hash, composer, setter, same);
    }

    public static String concat(String a, String b) {
        return Exceptions.concat(a, b);
    }

    /** The marker of a deleted entry in a sparse array. */
    public static final Object lock = new Object();
}
