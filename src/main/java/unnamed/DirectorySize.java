/*
 * Exposes one DirectorySizeCompanion, made when the class loads, through its Companion field.
 */
package unnamed;

/** The holder of DirectorySizeCompanion (alias holder, as StorageSpaceChecker.Companion is StorageMath's). */
public final class DirectorySize {
    public static final DirectorySizeCompanion Companion = new DirectorySizeCompanion();

    private DirectorySize() {
    }
}
