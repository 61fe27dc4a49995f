package unnamed;

/** The merged Exceptions class as ComposeLambda names it: hands on to Exceptions. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void setCompoundKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer same) {
        Exceptions.applyKeyHash(hash, composer, setter, same);
    }
}
