/*
 * Static forwarders to StorageMath: one takes a per-entry callback and one does not.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** StorageMath's directory sizes under the name the Storage screen's loader gives them (alias holder). */
public final class DirectorySizeCompanion {
    public static long measure(File root, Function0 onEntry) {
        return StorageMath.measure(root, onEntry);
    }

    /**
     * Uses StorageMath.diskUsage, not measure, so no callback runs.
     */
    public static long measureWithDefaults(DirectorySizeCompanion companion, File root) {
        return StorageMath.diskUsage(root);
    }
}
