package unnamed;

/** The merged Exceptions class as ComposeLambda names it: hands on to Exceptions. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void setCompoundKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer same) {
        Exceptions.applyKeyHash(hash, composer, setter, same);
    }

    public static StringBuilder newBuilder(String a, float b, String c, float d, String e) {
        return Exceptions.builderOf(a, b, c, d, e);
    }
}
