/*
 * Static helpers that forward to Kotlin's Result check and stream copy, plus one flag transform
 * reachable under six names and coordinator lookups that return their argument or its bounds.
 * copyTo and copyStream both copy the whole input to the output with an 8192-byte buffer, return
 * the number of bytes copied and leave both streams open.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;

/**
 * Helpers merged into one class by the shrinker; here kotlin's Result.throwOnFailure and
 * kotlin.io's InputStream.copyTo (8 KiB buffer).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static long copyTo(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    public static long copyStream(InputStream in, OutputStream out) {
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    // Compose's updateChangedFlags (RecomposeScopeImpl), merged by the shrinker into this class under several
    // names (for the compose stand-in): a restart passes its changed flags on with "same" bits turned to "static".
    public static int updateChangedFlags(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        // Trace: flags 4 gives lowBits 0 and highBits 4, so the result is 4 >> 1 = 2; flags 6
        // gives lowBits 2 and highBits 4 and stays 6; flags 1 lies outside both masks and stays 1.
        return (flags & ~(0x12492492 | 0x24924924)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    /**
     * This and the four methods below return updateChangedFlags(flags) unchanged, so all six agree
     * for every input.
     */
    public static int resolveKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int mergeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int computeChangedBits(int flags) {
        return updateChangedFlags(flags);
    }

    /** Compose's coordinator helpers merged here by the shrinker (nothing is laid out in the stand-in). */
    public static CoordinatorNode getNodeCoordinator(CoordinatorNode coordinator) {
        // Identity: a coordinator is returned as its own node coordinator, and findRoot below
        // returns its argument as its own root.
        return coordinator;
    }

    public static Rect2 boundsInRoot(CoordinatorNode coordinator, boolean clip) {
        // The bounds come straight from the coordinator's toBounds, with no transform applied and
        // clip not consulted.
        return coordinator.toBounds();
    }

    public static NodeCoordinator findRoot(NodeCoordinator coordinator) {
        return coordinator;
    }

    public static Rect2 boundsInWindow(NodeCoordinator coordinator, boolean clip) {
        return coordinator.getBounds();
    }

    // Compose's change-list helpers merged here too (compile-only: the slot table operations, which nothing here runs):
    // positionToInsert's walk of the writer to a group, and attachComposeStackTrace.
    public static void moveToGroup(SlotEditor writer, DrawTarget applier, int group) {
    }

    public static void attach(Throwable throwable, ActionTask trace) {
    }
}
