/*
 * Drives four edge-effect overscroll visuals for a component whose size is packed as two float bit
 * patterns, width in the high 32 bits and height in the low 32 bits. setSize must run before the
 * pull methods, because they divide offsets by that size. Each pull method feeds one drag
 * component into one edge effect and returns the part the effect consumed. applyToFling splits a
 * fling between relaxing already-stretched edges, the supplied fling, and the edges absorbing what
 * is left over. releaseEdgeEffects and invalidate write stateHolder so that observers redraw.
 */
package unnamed

import android.content.Context
import android.os.Build
import kotlin.math.roundToInt

class OverscrollController(
    context: Context,
    private val density: Density,
    initialSize: Long,
    dispatchOnNested: Padding
) {
    /**
     * invalidate() writes the same Unit value each time, so any change signal from this holder
     * depends on its policy and not on the value.
     */
    private val stateHolder = ObservableValue(
        value = Unit,
        policy = Keys.neverEqualPolicy
    )
    private var enabled = true
    private var size = 0L
    private val edgeEffects = EdgeEffects(context, ColorConversions.toArgb(initialSize))
    private val scrollDispatcher: EffectModifier
    private var consumed = false

    // Bitmuster eines nicht gesetzten Offsets
    private var pendingOffset = 0x7FC000007FC00000L
    private var lastOffset = -1L

    init {
        val inputElement = InputHandlerElement(null, null, PointerHandler(this, 0.toByte()))
        // On API 31 and above the dispatcher is built without dispatchRoot. Below 31,
        // dispatchOnNested is passed as dispatchRoot.
        scrollDispatcher = if (Build.VERSION.SDK_INT >= 31) {
            ScrollDispatcher(
                inputElement = inputElement,
                overscrollController = this,
                edgeEffects = edgeEffects
            )
        } else {
            ScrollDispatcher(
                inputElement = inputElement,
                overscrollController = this,
                edgeEffects = edgeEffects,
                dispatchRoot = dispatchOnNested
            )
        }
    }

    /**
     * Despite its name, this packs the offset as a fraction of size per axis, with x in the high
     * half and y in the low half. For example, with a size of 200×100 and an offset of (50, 25),
     * it returns the packed pair (0.25, 0.25).
     */
    val velocity: Long
        get() {
            // Ohne gesetzten Offset wird die Mitte der aktuellen Größe verwendet
            val x = if ((pendingOffset and 0x7fffffff7fffffffL) == 0x7FC000007FC00000L) {
                SizeMath.center(size)
            } else {
                pendingOffset
            }

            val xFloat = Float.fromBits((x.shr(32)).toInt()) / Float.fromBits((size.shr(32)).toInt())
            val yFloat = Float.fromBits((x.and(0xFFFFFFFFL)).toInt()) /
                Float.fromBits((size.and(0xFFFFFFFFL)).toInt())

            return xFloat.toRawBits().toLong()
                .shl(32) or (yFloat.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    /**
     * On API levels below 31 every distance is taken as 0, so this always returns false there.
     */
    fun isStretched() = edgeEffects.run {
        (left != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(left!!) else 0f) != 0.0f) ||
            (right != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(right!!) else 0f) != 0.0f) ||
            (top != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(top!!) else 0f) != 0.0f) ||
            (bottom != null && (if (Build.VERSION.SDK_INT >= 31) EdgeEffectCompat.getDistance(bottom!!) else 0f) != 0.0f)
    }

    fun setSize(newSize: Long) {
        // A size of 0 means no size has been set yet. Only a later change releases the effects,
        // while the first setSize does not.
        val initialized = size != 0L
        val sizeChanged = newSize != size
        size = newSize
        if (sizeChanged) {
            // The float dimensions are rounded before they reach the effects. For example, 100.4 ×
            // 50.6 becomes 100 × 51.
            val width = Float.fromBits((newSize.shr(32)).toInt()).roundToInt()
            val height = Float.fromBits((newSize.and(0xFFFFFFFFL)).toInt()).roundToInt()
            val packed = (height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
            edgeEffects.size = packed
            val packedWidth = (packed shr 32).toInt()
            val packedHeight = (packed and 0xFFFFFFFFL).toInt()
            edgeEffects.left?.setSize(packedWidth, packedHeight)
            edgeEffects.right?.setSize(packedWidth, packedHeight)
            // Top and bottom effects, including the secondary ones, get width and height swapped
            // compared with left and right.
            edgeEffects.top?.setSize(packedHeight, packedWidth)
            edgeEffects.bottom?.setSize(packedHeight, packedWidth)
            edgeEffects.leftSecondary?.setSize(packedWidth, packedHeight)
            edgeEffects.rightSecondary?.setSize(packedWidth, packedHeight)
            edgeEffects.topSecondary?.setSize(packedHeight, packedWidth)
            edgeEffects.bottomSecondary?.setSize(packedHeight, packedWidth)
        }
        if (initialized && sizeChanged) {
            releaseEdgeEffects()
        }
    }

    /**
     * Uses the x fraction from velocity and the y offset as a fraction of height, negated, and
     * pulls the right effect with displacement 1 − x fraction.
     */
    fun pullLeft(offset: Long): Float {
        val vel = Float.fromBits((velocity.shr(32)).toInt())
        val yBits = (offset.and(0xFFFFFFFFL)).toInt()
        val yFloat = Float.fromBits(yBits) /
            Float.fromBits((size.and(0xFFFFFFFFL)).toInt())
        val right = edgeEffects.right()
        var pulled = -yFloat

        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above, onPullDistance returns the fraction it actually consumed. Below
            // 31, onPull is called and pulled keeps the requested value.
            pulled = EdgeEffectCompat.onPullDistance(right, pulled, 1.0f - vel)
        } else {
            right.onPull(pulled, 1.0f - vel)
        }

        // This converts the consumed fraction back to pixels with the original sign. For example,
        // with a height of 100 and a y offset of −20, yFloat is −0.2 and pulled is 0.2. If
        // onPullDistance returns 0.2, the result is −20.
        val resultX = (Float.fromBits((size.and(0xFFFFFFFFL)).toInt()) * -pulled)

        // The consumed amount is returned only when the effect reports no distance, which is
        // always the case below API 31. Otherwise the raw y offset is returned.
        return if ((if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.getDistance(right)
            } else {
                0.0f
            }) == 0.0f) {
            resultX
        } else {
            Float.fromBits(yBits)
        }
    }

    /**
     * With an empty size, the whole velocity goes to performFling and no edge effect is touched.
     */
    suspend fun applyToFling(available: Long, performFling: suspend (Velocity) -> Velocity) {
        if (Size.isEmpty(size)) {
            performFling(Velocity(available))
            return
        }
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xFFFFFFFFL).toInt())

        // Bereits gedehnte Ränder nehmen einen Teil der Geschwindigkeit auf
        val consumedX = if (EdgeEffects.isStretched(edgeEffects.top) && Velocity.x(available) < 0f) {
            OverscrollMath.absorbToRelax(edgeEffects.top(), Velocity.x(available), width, density)
        } else if (EdgeEffects.isStretched(edgeEffects.bottom) && Velocity.x(available) > 0f) {
            -OverscrollMath.absorbToRelax(edgeEffects.bottom(), -Velocity.x(available), width, density)
        } else {
            0f
        }
        val consumedY = if (EdgeEffects.isStretched(edgeEffects.left) && Velocity.y(available) < 0f) {
            OverscrollMath.absorbToRelax(edgeEffects.left(), Velocity.y(available), height, density)
        } else if (EdgeEffects.isStretched(edgeEffects.right) && Velocity.y(available) > 0f) {
            -OverscrollMath.absorbToRelax(edgeEffects.right(), -Velocity.y(available), height, density)
        } else {
            0f
        }
        val consumedVelocity = Vectors.pack(consumedX, consumedY)
        if (consumedVelocity != 0L) {
            invalidate()
        }

        // For example, if the available x velocity is −500 and the top edge's absorbToRelax
        // returns −200, the fling is given −300. Whatever the fling does not use is left over for
        // the edges.
        val remaining = Velocity.minus(available, consumedVelocity)
        val flung = performFling(Velocity(remaining))
        val leftover = Velocity.minus(remaining, flung.packedValue)
        // The consumed flag is cleared before the leftover is absorbed.
        consumed = false

        // A positive leftover is absorbed by top and a negative one by bottom, passed as a
        // positive rounded amount. For example, −12.6 rounds to −13 and is negated to 13. Below
        // API 31 an effect absorbs only if it has finished its current animation.
        if (Velocity.x(leftover) > 0f) {
            val effect = edgeEffects.top()
            val amount = Velocity.x(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (Velocity.x(leftover) < 0f) {
            val effect = edgeEffects.bottom()
            val amount = -Velocity.x(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        if (Velocity.y(leftover) > 0f) {
            val effect = edgeEffects.left()
            val amount = Velocity.y(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        } else if (Velocity.y(leftover) < 0f) {
            val effect = edgeEffects.right()
            val amount = -Velocity.y(leftover).roundToInt()
            if (Build.VERSION.SDK_INT >= 31) {
                effect.onAbsorb(amount)
            } else if (effect.isFinished) {
                effect.onAbsorb(amount)
            }
        }
        // All four primary effects are released after every fling that reaches this point, so any
        // stretch left by absorbing starts to recede.
        releaseEdgeEffects()
    }

    /**
     * Uses the y fraction from velocity and pulls top with displacement 1 − y fraction and the x
     * offset as a fraction of width. The value returned follows the same rule as in pullLeft.
     */
    fun pullTop(offset: Long): Float {
        val displacementY = Float.fromBits((velocity and 0xFFFFFFFFL).toInt())
        val xBits = (offset shr 32).toInt()
        var xFloat = Float.fromBits(xBits) / Float.fromBits((size shr 32).toInt())
        val top = edgeEffects.top()
        val fraction = 1.0f - displacementY

        if (Build.VERSION.SDK_INT >= 31) {
            xFloat = EdgeEffectCompat.onPullDistance(top, xFloat, fraction)
        } else {
            top.onPull(xFloat, fraction)
        }

        val result = Float.fromBits((size shr 32).toInt()) * xFloat

        return if ((if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.getDistance(top)
            } else {
                0.0f
            }) == 0.0f) {
            result
        } else {
            Float.fromBits(xBits)
        }
    }

    /**
     * This mirrors pullTop for the bottom effect. The x fraction is negated before pulling, the y
     * fraction is used directly as displacement, and the result is negated back to the offset's
     * sign.
     */
    fun pullBottom(offset: Long): Float {
        val displacementY = Float.fromBits((velocity and 0xFFFFFFFFL).toInt())
        val xBits = (offset shr 32).toInt()
        val xFloat = Float.fromBits(xBits) / Float.fromBits((size shr 32).toInt())
        val bottom = edgeEffects.bottom()
        var pulled = -xFloat

        if (Build.VERSION.SDK_INT >= 31) {
            pulled = EdgeEffectCompat.onPullDistance(bottom, pulled, displacementY)
        } else {
            bottom.onPull(pulled, displacementY)
        }

        val result = Float.fromBits((size shr 32).toInt()) * -pulled

        return if ((if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.getDistance(bottom)
            } else {
                0.0f
            }) == 0.0f) {
            result
        } else {
            Float.fromBits(xBits)
        }
    }

    /**
     * The left effect is pulled with the y offset as a fraction of height and the x fraction from
     * velocity as displacement, without negation.
     */
    fun pullRight(offset: Long): Float {
        val displacementX = Float.fromBits((velocity shr 32).toInt())
        val yBits = (offset and 0xFFFFFFFFL).toInt()
        var yFloat = Float.fromBits(yBits) / Float.fromBits((size and 0xFFFFFFFFL).toInt())
        val left = edgeEffects.left()

        if (Build.VERSION.SDK_INT >= 31) {
            yFloat = EdgeEffectCompat.onPullDistance(left, yFloat, displacementX)
        } else {
            left.onPull(yFloat, displacementX)
        }

        val result = Float.fromBits((size and 0xFFFFFFFFL).toInt()) * yFloat

        return if ((if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectCompat.getDistance(left)
            } else {
                0.0f
            }) == 0.0f) {
            result
        } else {
            Float.fromBits(yBits)
        }
    }

    /**
     * Only the four primary effects are released, and the secondary ones are untouched. A redraw
     * is requested only if at least one of them is still animating after release.
     */
    fun releaseEdgeEffects() {
        var releasing = false
        edgeEffects.left?.run {
            onRelease()
            releasing = !isFinished
        }

        edgeEffects.right?.run {
            onRelease()
            releasing = releasing || !isFinished
        }

        edgeEffects.top?.run {
            onRelease()
            releasing = releasing || !isFinished
        }

        edgeEffects.bottom?.run {
            onRelease()
            releasing = releasing || !isFinished
        }

        if (releasing) {
            invalidate()
        }
    }

    fun invalidate() {
        // No redraw is signalled while enabled is false.
        if (enabled) {
            stateHolder.value = Unit
        }
    }
}
