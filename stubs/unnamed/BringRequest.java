package unnamed;

/** Stands in for Compose's BringIntoView request: its bounds and the waiter resumed when they are in view (compile-only: what the decompiled code calls; nothing runs it). */
public class BringRequest {
    public kotlin.jvm.functions.Function0 bounds;
    public Waiter continuation;

    public interface Waiter {
        void resume(Object value);
    }
}
