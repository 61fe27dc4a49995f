/*
 * report casts the host to SlotService, so any other host throws ClassCastException.
 */
package unnamed;

/**
 * What hosts a chat runtime: the slot service, which reports the runtime's state to the main
 * process.
 */
public interface RuntimeHost {
    static void report(Object host, ChatRuntime runtime, String state) {
        ((SlotService) host).onRuntimeState(runtime, state, null);
    }
}
