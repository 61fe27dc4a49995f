package unnamed;

/** AndroidContext's string lookups under the name of another merged class (alias holder), with kotlin's three-part string concatenation. */
public final class Strings extends AndroidContext {
    private Strings() {
    }

    public static String get(int id) {
        return getString(id);
    }

    public static String concat(String a, String b, String c) {
        return Exceptions.concat(a, b, c);
    }
}
