package unnamed;

/** The merged Exceptions class as ByteSwitchedFunction names it: hands on to Exceptions. */
public final class xc0 {
    private xc0() {
    }

    /** Kotlin's string template helper: the five parts joined. */
    public static String i(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    /** The float hash step of a data class's hashCode. */
    public static int a(float value, int hash, int factor) {
        return Exceptions.combineHash(value, hash, factor);
    }

    public static void r(int hash, Composer composer, int same, kotlin.jvm.functions.Function2 setter) {
        Exceptions.applyKeyHash(hash, composer, setter, composer);
    }
}
