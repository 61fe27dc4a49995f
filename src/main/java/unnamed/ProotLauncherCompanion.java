/*
 * Forwards to ProcessUtil.destroyProcessTree with the same process and timeout and returns its
 * boolean result unchanged.
 */
package unnamed;

/**
 * The companion object of ProotLauncher.
 */
public final class ProotLauncherCompanion {
    /** Stops a process started through proot and its children, waiting up to timeoutMs. */
    public final boolean destroyProcess(Process process, long timeoutMs) {
        return ProcessUtil.destroyProcessTree(process, timeoutMs);
    }
}
