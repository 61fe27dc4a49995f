// Stands in for Compose foundation's Android overscroll internals (EdgeEffectCompat, the edge-effect wrapper,
// the stretch overscroll modifier, Velocity, Size and Offset helpers). Nothing is drawn or stretched here; the
// edge effects are the platform's, kept as the overscroll code drives them.
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation

/** androidx.core's EdgeEffectCompat (API 31+ calls). */
object EdgeEffectCompat {
    /**
     * Calls EdgeEffect.getDistance directly, and that method exists only from API 31, while
     * EdgeEffectCompat returns 0 on older releases.
     */
    @JvmStatic fun getDistance(effect: EdgeEffect): Float = effect.distance

    /**
     * Needs API 31 in the same way, while below it EdgeEffectCompat calls onPull and returns
     * deltaDistance.
     */
    @JvmStatic fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)
}

/** The four edge effects (and their secondary effects) of an overscroll, made on first use. */
class EdgeEffects(private val context: Context, @JvmField val glowColor: Int) {
    @JvmField var left: EdgeEffect? = null
    @JvmField var right: EdgeEffect? = null
    @JvmField var top: EdgeEffect? = null
    @JvmField var bottom: EdgeEffect? = null
    @JvmField var leftSecondary: EdgeEffect? = null
    @JvmField var rightSecondary: EdgeEffect? = null
    @JvmField var topSecondary: EdgeEffect? = null
    @JvmField var bottomSecondary: EdgeEffect? = null
    @JvmField var size: Long = 0L

    private fun create(vertical: Boolean): EdgeEffect {
        val effect = EdgeEffect(context)
        effect.color = glowColor
        val w = (size shr 32).toInt()
        val h = (size and 0xFFFFFFFFL).toInt()
        if (vertical) effect.setSize(h, w) else effect.setSize(w, h)
        return effect
    }

    fun left(): EdgeEffect = left ?: create(false).also { left = it }
    fun right(): EdgeEffect = right ?: create(false).also { right = it }
    fun top(): EdgeEffect = top ?: create(true).also { top = it }
    fun bottom(): EdgeEffect = bottom ?: create(true).also { bottom = it }

    companion object {
        @JvmStatic fun isStretched(effect: EdgeEffect?): Boolean = effect != null && effect.distance != 0f
    }
}

/** The overscroll modifier (stretch or glow). */
interface EffectModifier : UiModifier

class ScrollDispatcher(
    @JvmField val inputElement: UiModifier,
    @JvmField val overscrollController: OverscrollController,
    @JvmField val edgeEffects: EdgeEffects,
    @JvmField val dispatchRoot: Padding? = null,
) : EffectModifier

/** SuspendPointerInputElement (pointerInput(key1, key2, block)). */
class InputHandlerElement(@JvmField val key1: Any?, @JvmField val key2: Any?, @JvmField val handler: PointerInputEventHandler) : UiModifier

/** A pointer-input block; no pointer events come here, so it returns at once. */
class PointerHandler(@JvmField val owner: Any?, @JvmField val kind: Byte) : PointerInputEventHandler {
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? = Unit

    /** A pointer change at a position handed to a gesture action: not taken here. */
    fun handle(position: Long, action: GestureAction): Boolean = false
}

/** mutableStateOf(value, policy). */
class ObservableValue(value: Any?, @JvmField val policy: Any?) : MutableState(value)

/** Color.toArgb. */
object ColorConversions {
    /**
     * Takes the top 32 bits with no conversion, while Compose's toArgb first converts a colour
     * outside sRGB into sRGB.
     */
    @JvmStatic fun toArgb(color: Long): Int = (color ushr 32).toInt()
}

/** Size.center (an Offset). */
object SizeMath {
    @JvmStatic fun center(size: Long): Long {
        val w = Float.fromBits((size shr 32).toInt()) / 2f
        val h = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
        return Vectors.pack(w, h)
    }
}

/** Size.isEmpty. */
object Size {
    @JvmStatic fun isEmpty(size: Long): Boolean =
        Float.fromBits((size shr 32).toInt()) <= 0f || Float.fromBits((size and 0xFFFFFFFFL).toInt()) <= 0f
}

/** Two floats packed in a Long (Velocity, Offset). */
object Vectors {
    /** AnimationVector.copy. */
    @JvmStatic fun copy(vector: AnimVector): AnimVector = vector.copy()
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** Velocity (packed x and y). */
class Velocity(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun x(v: Long): Float = Float.fromBits((v shr 32).toInt())
        @JvmStatic fun y(v: Long): Float = Float.fromBits((v and 0xFFFFFFFFL).toInt())
        @JvmStatic fun minus(a: Long, b: Long): Long = Vectors.pack(x(a) - x(b), y(a) - y(b))
    }
}

/** The edge-effect fling absorption of the stretch overscroll: the velocity an edge takes back (none here). */
object OverscrollMath {
    @JvmStatic fun absorbToRelax(effect: EdgeEffect, velocity: Float, size: Float, density: Density): Float = 0f
}
