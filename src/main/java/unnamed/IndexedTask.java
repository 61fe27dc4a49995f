/*
 * A runnable that looks up the process stored under its request id in the service's tracked map.
 * If a process is found, run drops the id from the active keys and then tears down the process
 * tree, passing 2000.
 */
package unnamed;

/**
 * Cancels a slot command (kind 1, message 3): the process running request {@code requestId} is
 * ended; a request whose process hasn't started yet is ended as soon as it starts.
 */
public final class IndexedTask implements Runnable {
    public final byte kind;
    public final int requestId;
    public final SlotService service;

    public IndexedTask(byte kind, int requestId, SlotService service) {
        this.kind = kind;
        this.requestId = requestId;
        this.service = service;
    }

    @Override
    public final void run() {
        Process process = (Process) service.trackedProcesses.get(requestId);
        if (process != null) {
            // The key is removed before the kill, so the request no longer counts as active while
            // its process tree is being torn down.
            service.activeKeys.remove(requestId);
            ProcessUtil.destroyProcessTree(process, 2000L);
        }
    }
}
