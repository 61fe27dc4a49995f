package unnamed;

/**
 * The companion object of FoxApp; it declares no members.
 */
public final class FoxAppCompanion {
}
