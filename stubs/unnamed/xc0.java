package unnamed;

/** The merged Exceptions class as ByteSwitchedFunction names it: hands on to Exceptions. */
public final class xc0 {
    private xc0() {
    }

    public static void r(int hash, Composer composer, int same, kotlin.jvm.functions.Function2 setter) {
        Exceptions.applyKeyHash(hash, composer, setter, composer);
    }
}
