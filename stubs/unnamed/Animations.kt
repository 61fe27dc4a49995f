// Stands in for Compose's animation internals that the decompiled lambdas call: Dp, the elevation levels and
// animateElevation (material), and Animatable's snap and animate as called with an explicit continuation. Nothing
// animates here: an animation lands on its target at once.
package unnamed

import kotlin.coroutines.Continuation

/** Dp. */
class DimensionValue(@JvmField val value: Float) {
    override fun equals(other: Any?) = other is DimensionValue && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        /** Dp.toString. */
        @JvmStatic fun format(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
        @JvmStatic fun areEqual(a: Float, b: Float) = a == b
    }
}

/** The elevations of a material component by interaction. */
class InteractionLevels(@JvmField val hoverLevel: Float)

/** animateElevation: the target elevation is taken at once. */
object AnimationHelpers {
    /**
     * Ignores both interactions and snaps to the target, where material's animateElevation
     * animates with a spec chosen by them.
     */
    @JvmStatic
    fun animateTo(value: AnimatedValue, target: Float, from: InteractionEvent?, to: InteractionEvent?, completion: Continuation<*>): Any? =
        value.snapTo(completion, DimensionValue(target))
}

/** A state cell (the last interaction). */
typealias ValueCell = MutableState
