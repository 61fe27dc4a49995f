/*
 * Static helpers that build strings, fold values into hashes and set key hashes through a
 * Composer. The only state is in the currentLocale cache field. Several methods share identical
 * bodies under different names, so a change meant for all of them must be made in each.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

/**
 * Helpers the shrinker outlined from Kotlin code and merged into one class: string building for
 * templates and data-class toString, hash steps of data-class hashCode ((acc + hash) * factor),
 * and an IllegalStateException for a failed check.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Appends both parts to the caller's builder, which keeps them, and returns the builder's
     * whole text.
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendNumber(String text, int number) {
        return text + number;
    }

    /**
     * Returns the builder, not a String, so the caller can append more; null objects append as
     * "null".
     */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concatBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String finishConcat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /**
     * Changes the given builder in place and returns nothing.
     */
    public static void appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void appendParts(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static int combineHash(float value, int hash, int factor) {
        // Overflow wraps silently, which is acceptable for a hash.
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int hashLong(long value, int hash, int factor) {
        // With hash 2, value 5 and factor 31, this gives (2 + 5) * 31 = 217.
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static IllegalStateException illegalState(String message) {
        // Only builds the exception; the caller must throw it.
        return new IllegalStateException(message);
    }

    // Compose's compositeKeyHash setter of ComposeNode and the Icons.Filled.Add cache, merged by the shrinker into
    // this class (for the compose stand-in): the hash is set on the node when inserting or when it changed.
    /** The cache of material-icons' Icons.Filled.Add. */
    public static ImageVector currentLocale;

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer same) {
        // The hash is boxed and compared with the remembered value. If 42 is remembered and hash
        // is 42, nothing happens; if hash is 43, 43 is remembered and the setter is applied.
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
        // composer is passed in both Composer positions.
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
        // The ints appear in decimal, so ("a", 1, "/", 2, "") gives "a1/2".
        return a + b + c + d + e;
    }
}
