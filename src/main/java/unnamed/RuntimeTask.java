/*
 * Wraps a chat runtime and a kind byte as a Runnable, so stopping that runtime can be handed to
 * another thread; run calls stop alone and never reads kind itself.
 */
package unnamed;

/**
 * Stops a chat runtime on a worker thread: kind 0 when a newer runtime replaces it, 1 when the main
 * process asks (message 5), 2 when it was idle too long.
 */
public final class RuntimeTask implements Runnable {
    public final ChatRuntime runtime;
    public final byte kind;

    public RuntimeTask(ChatRuntime runtime, byte kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public final void run() {
        runtime.stop();
    }
}
