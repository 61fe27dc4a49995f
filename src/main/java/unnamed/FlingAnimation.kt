/*
 * A suspend lambda that runs a decay animation starting from the given velocity, with
 * `ActionLambda` as the per-frame callback. The `target` ref holds the velocity that is returned,
 * and it starts equal to the initial velocity. The callback receives the refs, the scroll target
 * and the behavior. The `remaining`, `animation` and `started` fields are saved before the
 * suspending call. A resumed `invokeSuspend` reads them back to return either the ref's value or,
 * after cancellation, the animation's current value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Animates a fling with the decay of [spec] and returns the velocity that is left over.
 * Velocities of at most 1 in magnitude are returned as they are.
 */
class FlingAnimation(
    val velocity: Float,
    val spec: DecayFlingBehavior,
    val state: ScrollTarget,
    completion: Continuation<*>,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * This is the same ref handed to the frame callback. Its element is what the coroutine
     * returns.
     */
    lateinit var remaining: Ref.FloatRef
    lateinit var animation: AnimatedValue
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlingAnimation).invokeSuspend(kotlin.Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingAnimation(velocity, spec, state, completion)

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val started = this.started
        if (!started) {
            ResultUtils.throwOnFailure(result)
            val initial = velocity
            // A velocity of 1.0 or -1.0 or smaller in magnitude skips the animation entirely.
            if (Math.abs(initial) > 1.0f) {
                val target = Ref.FloatRef()
                target.element = initial
                val consumed = Ref.FloatRef()
                // The animation starts at value 0 with the fling velocity. The 28 is passed
                // through as given.
                val anim = FloatRayInit.createAnimation(0.0f, initial, 28)
                val outcome: Any?
                try {
                    val behavior = spec
                    val decay = behavior.decaySpec
                    val scope = state
                    val onFrame = ActionLambda(consumed, scope, target, behavior)
                    // These are stored before `animateDecay` because, if it suspends, the result
                    // is produced in the resume path below, which reads only these fields.
                    remaining = target
                    animation = anim
                    this.started = true
                    outcome = ChatStateFlow.animateDecay(anim, decay, false, onFrame, this)
                } catch (e: CancellationException) {
                    target.element = (anim.current() as Number).toFloat()
                    return target.element
                }
                val suspended = COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                return target.element
            }
            return initial
        }
        if (!started) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val anim = animation
        val target = remaining
        // On resume, a cancellation failure is caught and the animation's current value is
        // returned instead. Any other failure propagates.
        try {
            ResultUtils.throwOnFailure(result)
            return target.element
        } catch (e: CancellationException) {
        }
        target.element = (anim.current() as Number).toFloat()
        return target.element
    }
}
