/*
 * Holds one launch's settings, set once in a constructor and read through public final fields. The
 * lists and map are stored as given, not copied, so later changes by the caller show through.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * What ProotLauncher runs: the command, its environment, the working directory inside the rootfs,
 * the host paths bound in (pairs of File and target path), and optional directories: the rootfs
 * (default: the base rootfs), proot's link2symlink and temp directories (defaults from AppPaths),
 * and a shared temp directory bound over /tmp and /dev/shm.
 */
public final class DownloadTask {
    public final List command;
    public final Map environment;
    public final String workingDir;
    /**
     * Each element pairs a host File with its target path inside the rootfs.
     */
    public final List binds;
    /**
     * Null means the base rootfs is used.
     */
    public final File rootfsDir;
    public final File l2sDir;
    public final File prootTmpDir;
    public final File sharedTmpDir;

    public DownloadTask(List command, Map environment, String workingDir, List binds, File rootfsDir, File l2sDir, File prootTmpDir, File sharedTmpDir) {
        this.command = command;
        this.environment = environment;
        this.workingDir = workingDir;
        this.binds = binds;
        this.rootfsDir = rootfsDir;
        this.l2sDir = l2sDir;
        this.prootTmpDir = prootTmpDir;
        this.sharedTmpDir = sharedTmpDir;
    }

    /** The form with a defaults mask: bit 4 leaves the rootfs at its default. */
    public DownloadTask(List command, Map environment, String workingDir, List binds, File rootfsDir, File l2sDir, File prootTmpDir, File sharedTmpDir, int defaults) {
        // Only the value 16 is tested: with defaults 16, a passed rootfsDir becomes null, which
        // means the default. The other directories are kept as passed, nulls included.
        this(command, environment, workingDir, binds, (defaults & 16) != 0 ? null : rootfsDir, l2sDir, prootTmpDir, sharedTmpDir);
    }
}
