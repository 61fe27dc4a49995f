// Stands in for the Compose internals SessionEventHandler's kinds 1-4 name (none of them is made anywhere): a text
// field's input session start (LegacyTextFieldState, TextInputService, TextFieldValue, ImeOptions), the frame loop of
// an infinite transition (its state, the animations' vector), a saveable's registration, and an animated scroll's step.
// Nothing types, animates, saves or scrolls here.
package unnamed

import java.util.concurrent.atomic.AtomicReference

/** LegacyTextFieldState: whether the field has focus, its edit processor, callbacks and current input session. */
class TextInputState(
    @JvmField val processor: EditProcessor, @JvmField val onValueChange: ValueCallback, @JvmField val onImeAction: ValueCallback
) {
    @JvmField var inputSession: InputSession? = null
    fun isActive(): Boolean = false
}

/** TextInputService: the platform's input service and the session it runs. */
class InputService(@JvmField val platformService: PlatformInputService) {
    @JvmField val currentSession = AtomicReference<InputSession?>(null)
}

/** PlatformTextInputService. */
open class PlatformInputService {
    /**
     * No keyboard or input session is started here, unlike a platform text input service.
     */
    open fun startInput(value: EditorValue, options: KeyboardSettings, onEditCommand: CommandForwarder, onImeAction: ValueCallback) {}
}

/** TextFieldValue and ImeOptions. */
class EditorValue
class KeyboardSettings

/** The session reference the edit-command forwarder reads once the session is started. */
class SessionRef {
    @JvmField var session: InputSession? = null
}

/** Forwards the platform's edit commands to the edit processor and the field's value callback. */
class CommandForwarder(
    @JvmField val processor: EditProcessor, @JvmField val onValueChange: ValueCallback, @JvmField val ref: SessionRef, @JvmField val kind: Byte
)

/** An infinite transition's frame loop: the last frame time, its animations and whether any still runs. */
class LoopState(@JvmField val nodes: NodeVector, @JvmField val running: MutableState) {
    @JvmField var lastTime: Long = Long.MIN_VALUE
}

/** MutableVector: its backing array and size. */
class NodeVector(@JvmField val content: Array<Any?>, @JvmField val size: Int)

/** One animation of the loop (TargetBasedAnimation): its initial value, value and end at a play time. */
open class NodeAnimation(@JvmField val c: Any?) {
    open fun valueAt(playTime: Long): Any? = c
    open fun isFinishedAt(playTime: Long): Boolean = true
}

/** The running flag of one animation. */
class AnimationRunState(@JvmField val flag: MutableState)

/** A saveable's registration in the SaveableStateRegistry: the holder, registry, key and value provider. */
class DisposableHolder {
    @JvmField var handle: Registration? = null
}
class RegistrationOwner
class RegistrationKey
class RegistrationTarget
class Registration(@JvmField val owner: RegistrationOwner, @JvmField val key: RegistrationKey, @JvmField val target: RegistrationTarget)

/** The DisposableEffect result that unregisters a holder's registration. */
class HolderDisposer(@JvmField val holder: DisposableHolder, @JvmField val kind: Byte) : DisposableResult {
    /**
     * Only the handle is dropped here, where Compose unregisters the entry from the
     * SaveableStateRegistry.
     */
    override fun dispose() {
        holder.handle = null
    }
}

/** ScrollScope of an animated scroll, its stop condition and the animation run (AnimationScope). */
class ScrollContext
class StopCondition : (Any?) -> Any? {
    override fun invoke(consumed: Any?): Any? = true
}
class AnimationRun(@JvmField val value: MutableState) {
    /**
     * Nothing is stopped here, where cancelling a Compose animation ends its run.
     */
    fun cancel() {}
}

/** Float helpers of the scroll step. */
object MathUtils {
    @JvmStatic fun isAboutZero(value: Float): Boolean = Math.abs(value) < 0.5f
}
