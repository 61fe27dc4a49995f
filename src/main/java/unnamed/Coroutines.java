/*
 * Static forwarders for coroutine builders, a lifecycle scope, an emoji font loader and
 * runBlocking. Each passes its arguments straight on, with two exceptions: launch may replace the
 * context with an empty one, and runBlocking rethrows an interruption without declaring it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * kotlinx.coroutines builders merged into one class by the shrinker: launch (bit 1 of
 * {@code defaults} leaves the context empty), withContext and Flow.collect, called with an explicit
 * continuation by the app's compiled coroutines.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Only the bit with value 1 is read: launch(scope, ctx, block, 1) ignores ctx and uses the
        // scope's context alone. Start is always DEFAULT, so the block is scheduled at once.
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * withContext and collect return their result or the suspended marker, and the continuation
     * later resumes with the value.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object collect(Flow flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    /** androidx's lifecycleScope (for the compose stand-in's HostActivity). */
    public static CoroutineScope lifecycleScope(HostActivity owner) {
        return owner.getLifecycleScope();
    }

    /** emoji2's DefaultEmojiCompatConfig.create: none, as no font provider is installed here. */
    public static FontLoaderHolder createFontLoader(android.content.Context context) {
        // Always null, so every caller must handle a missing loader.
        return null;
    }

    /** runBlocking as compiled Kotlin calls it (SessionEventHandler 0): an InterruptedException passes through undeclared. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        // runBlocking holds the calling thread until the block and its children finish.
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // The catch is needed because Java sees runBlocking declare InterruptedException; the
            // throw in front lets the method end without a return.
            throw Coroutines.<RuntimeException>passThrough(e);
        }
    }

    /**
     * T is erased, so the cast checks nothing, and the original checked exception leaves unchanged
     * though no throws clause names it.
     */
    private static <T extends Throwable> T passThrough(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
