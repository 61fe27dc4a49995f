/*
 * Moves an AnimatedValue to a target float, either by snapping to it or by animating to it, inside
 * a coroutine with two labelled suspension points. Label 1 is the snap and label 2 is the
 * animation. The two public constructors choose the variant and what payload holds. Variant 0
 * works out the previous interaction from InteractionLevels and the current value. Variant 1 reads
 * the previous interaction from a ValueCell and, once the move is done, stores the new interaction
 * there. When the current target already equals target, neither variant does anything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// variant выбирает одну из двух веток: 0 — с уровнями взаимодействия, 1 — с сохраняемым значением
class TemperatureAdjuster private constructor(
    val variant: Byte,
    val animatedValue: AnimatedValue,
    val target: Float,
    val animated: Boolean,
    val interaction: InteractionEvent?,
    val payload: Any?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 on the first pass. It is set to 1 before snapTo and to 2 before animateTo, so a resume
     * with any other value is rejected.
     */
    var label: Byte = 0

    /**
     * Variant 1: state is kept as payload and holds the interaction used by the previous
     * animation.
     */
    constructor(
        animatedValue: AnimatedValue,
        target: Float,
        animated: Boolean,
        interaction: InteractionEvent?,
        state: ValueCell,
        completion: Continuation<*>?
    ) : this(1, animatedValue, target, animated, interaction, state, completion)

    /**
     * Variant 0: levels is kept as payload and provides the hover level used to work out the
     * previous interaction.
     */
    constructor(
        animatedValue: AnimatedValue,
        target: Float,
        animated: Boolean,
        levels: InteractionLevels,
        interaction: InteractionEvent?,
        completion: Continuation<*>?
    ) : this(0, animatedValue, target, animated, interaction, levels, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<*>
        when (variant.toInt()) {
            0 -> return (create(scope, completion) as TemperatureAdjuster).invokeSuspend(kotlin.Result.success(unit))
            else -> return (create(scope, completion) as TemperatureAdjuster).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val variant = this.variant
        val payload = this.payload
        when (variant.toInt()) {
            0 -> {
                val levels = payload as InteractionLevels
                val interaction = this.interaction
                // create makes a new instance with label 0 for each invoke, so a finished run
                // never leaves a stale label behind.
                return TemperatureAdjuster(animatedValue, target, animated, levels, interaction, completion)
            }
            else -> {
                val interaction = this.interaction
                val state = payload as ValueCell
                return TemperatureAdjuster(animatedValue, target, animated, interaction, state, completion)
            }
        }
    }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val variant = this.variant
        var outcome: Any? = Unit
        val animated = this.animated
        val suspended = COROUTINE_SUSPENDED
        val animatedValue = this.animatedValue
        val target = this.target
        val payload = this.payload
        val interaction = this.interaction
        var lastInteraction: InteractionEvent? = null
        when (variant.toInt()) {
            0 -> {
                val levels = payload as InteractionLevels
                val label = this.label
                if (label.toInt() != 0) {
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Compared through DimensionValue.areEqual instead of ==. If the values match,
                    // outcome stays Unit and the method returns it without changing anything.
                    if (!DimensionValue.areEqual((animatedValue.targetState.getValue() as DimensionValue).value, target)) {
                        if (!animated) {
                            val newTarget = DimensionValue(target)
                            this.label = 1
                            // If snapTo completes without suspending, the run ends here with Unit.
                            if (animatedValue.snapTo(this, newTarget) !== suspended) {
                                return outcome
                            }
                        } else {
                            // последнее взаимодействие определяется по текущему целевому значению
                            val current = (animatedValue.targetState.getValue() as DimensionValue).value
                            // Example: a current value of 0.0 with a target of 4.0 gives
                            // PressEvent(0L). A current value equal to levels.hoverLevel gives
                            // HoverEvent. Any other value leaves lastInteraction null. Because
                            // zero is checked first, it wins when hoverLevel is also 0.
                            if (DimensionValue.areEqual(current, 0.0f)) {
                                lastInteraction = PressEvent(0L)
                            } else if (DimensionValue.areEqual(current, levels.hoverLevel)) {
                                lastInteraction = HoverEvent()
                            } else if (DimensionValue.areEqual(current, 0.0f)) {
                                lastInteraction = FocusEvent()
                            }
                            this.label = 2
                            // The previous interaction and the new interaction are both passed,
                            // presumably so animateTo can choose the animation for that change.
                            if (AnimationHelpers.animateTo(animatedValue, target, lastInteraction, interaction, this) !== suspended) {
                                return outcome
                            }
                        }
                        // Reached only when snapTo or animateTo suspended; returning this marker
                        // makes the caller wait for a resume.
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val state = payload as ValueCell
                val label = this.label
                if (label.toInt() == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Unlike the path below, this early return leaves state unchanged.
                    if (DimensionValue.areEqual((animatedValue.targetState.getValue() as DimensionValue).value, target)) {
                        return outcome
                    }
                    if (!animated) {
                        val newTarget = DimensionValue(target)
                        this.label = 1
                        if (animatedValue.snapTo(this, newTarget) === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    } else {
                        // The interaction stored by the previous run serves as the starting
                        // interaction here.
                        val value = state.getValue() as InteractionEvent?
                        this.label = 2
                        if (AnimationHelpers.animateTo(animatedValue, target, value, interaction, this) === suspended) {
                            outcome = suspended
                            return outcome
                        }
                    }
                } else {
                    // Labels 1 and 2 both resume to the same place, since state is updated the
                    // same way after a snap as after an animation.
                    if (label.toInt() != 1 && label.toInt() != 2) {
                        ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
                // Reached after the move ends, whether it suspended or not, so the next run reads
                // this interaction as its starting one; a null interaction is stored as well.
                state.setValue(interaction)
                return outcome
            }
        }
    }
}
