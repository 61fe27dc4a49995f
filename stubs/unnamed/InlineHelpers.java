package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the runtime's compositeKeyHash setter of ComposeNode, merged by the shrinker into
 * one class under several names (with other helpers): the hash is set on the node when inserting
 * or when it changed.
 */
public final class InlineHelpers {
    /** The cache of material-icons' Icons.Filled.Add, merged into this class. */
    public static ImageVector currentLocale;

    private InlineHelpers() {
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), hash)) {
            composer.updateRememberedValue(hash);
            composer.apply(hash, setter);
        }
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        applyKeyHash(hash, composer, setter, same);
    }

    public static void setCompoundKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        applyKeyHash(hash, composer, setter, same);
    }

    public static void applyKeyHash(int hash, Composer composer, int same, Function2 setter) {
        applyKeyHash(hash, composer, setter, composer);
    }

    public static void r(int hash, Composer composer, int same, Function2 setter) {
        applyKeyHash(hash, composer, setter, composer);
    }

    /** String concatenation as the shrinker merged it here. */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatCounts(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
