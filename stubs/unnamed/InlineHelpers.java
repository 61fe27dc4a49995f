package unnamed;

/** The merged Exceptions class as ChatComposables names it: hands on to Exceptions. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    public static void applyKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer same) {
        Exceptions.applyKeyHash(hash, composer, setter, same);
    }

    public static String concatCounts(String a, int b, String c, int d, String e) {
        return Exceptions.concatCounts(a, b, c, d, e);
    }

    public static String concat3(String a, String b, String c) {
        return Exceptions.concat3(a, b, c);
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concat2(String a, String b) {
        return a + b;
    }
}
