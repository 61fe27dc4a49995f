/*
 * Adds no members; its private constructor blocks outside instantiation.
 */
package unnamed;

/** AndroidContext (the app context and its string lookups) under another of its merged names (alias holder). */
public final class ColorVisionUtil extends AndroidContext {
    private ColorVisionUtil() {
    }
}
