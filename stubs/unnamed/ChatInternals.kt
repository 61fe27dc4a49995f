// Stands in for Compose internals the chat's suspend lambdas name: scroll capture (ScrollCaptureCallback's image
// capture, IntRect), AnimationSpec, an animated scale, a row's drag gesture state, and the frame loop of a lifecycle-bound frame
// runner. Nothing is captured, dragged or animated here: each step ends at once.
package unnamed

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** IntRect. */
class IntRectValue(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** ComposeScrollCaptureCallback: the image capture of a session (nothing is drawn, so the bounds come back as given). */
class ScrollCaptureHandler {
    /**
     * Draws nothing into the session's surface and gives the bounds back.
     */
    fun captureImage(session: ScrollCaptureSession, bounds: IntRectValue, completion: Continuation<*>): Any? = bounds
}

/** AnimationSpec as the chat's scale step names it. */
typealias MotionSpec = AnimationSpec

/** A row's drag state, the scope its gesture runs in, the gesture, and the helper that runs it (no drag comes here). */
class RowState
class RowStateScope(@JvmField val state: RowState)
class RowGestureLambda(
    @JvmField val scope: CoroutineScope, @JvmField val rowScope: RowStateScope, @JvmField val sink: (Any?, Any?, Any?) -> Any?,
    @JvmField val handler: Any?, completion: Any?
)
object GestureUtils {
    /**
     * Returns at once without awaiting any pointer input.
     */
    @JvmStatic fun runGesture(state: RowState, gesture: RowGestureLambda, completion: Continuation<*>): Any? = Unit
}

/** A frame runner bound to a lifecycle: its frame state and the context its loop runs in. */
class FrameRunner(@JvmField val frameState: Any?, @JvmField val context: CoroutineContext = Dispatchers.Main)
class FrameHolder {
    @JvmField var current: Any? = null
}
class FrameLoopLambda(@JvmField val runner: FrameRunner, completion: Any?)

/** The lifecycle observer of the frame loop (LifecycleEventObserver), and the LifecycleOwner it observes. */
open class HostObserver : StateChangeListener {
    override fun onStateChanged(source: StateOwner, event: LifecycleEvent) {}
}
typealias LifecycleHost = StateOwner

/** An animated scale (Animatable<Float>) as the chat's scale job drives it, and the spec it animates with. */
open class ChatController {
    @JvmField val value = MutableState(1.0f)

    /** Nothing animates here: the scale lands on the target at once. */
    open suspend fun animateTo(target: Float, spec: ScaleSpec) {
        // Jumps to the target with no frames; Animatable.animateTo runs the spec frame by frame
        // until it lands.
        value.value = target
    }
}
interface ScaleSpec

/** A pointer drag as the chat's drag kinds name it: its options, the channel of its events, an event and an update. */
class ChatOptions
class ChatRepository(@JvmField val sessionSource: kotlinx.coroutines.channels.ReceiveChannel<Any?>?)
interface ChatEvent
interface ChatUpdate : ChatEvent

/** The inner loops of the drag (kind 0) and of the frame runner (kind 3): nothing drags or draws here, each ends at once. */
class ChatInnerLambda(vararg captured: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

/** The context of the coroutine a suspend lambda runs in. */
val Continuation<*>.callContext: CoroutineContext get() = context

/** kotlinx.coroutines.android's handler dispatcher as DispatchLambda 21 reads it: its Handler. */
class ChatModel(@JvmField val handler: android.os.Handler)
