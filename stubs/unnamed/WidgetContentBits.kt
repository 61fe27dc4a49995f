// Stands in for Compose internals that the content lambdas of Compose's own widgets, their defaults and the
// animation, matrix and saver helpers among the first commit's files name (compile-only: no widget file here is
// built by another, so nothing runs these; nothing is drawn, animated or restored).
package unnamed

import kotlin.jvm.functions.Function2

/** AnimationVector (reset to zero). */
abstract class MotionVector {
    abstract fun reset()
}

/** TwoWayConverter: value to vector and back. */
class VectorMapping(
    @JvmField val toVector: java.util.function.Function<Any?, Any?>,
    @JvmField val fromVector: java.util.function.Function<Any?, Any?>
)

/** MutableRect. */
class FloatRect(@JvmField var left: Float, @JvmField var top: Float, @JvmField var right: Float, @JvmField var bottom: Float)

/** TextUnit (packed) and its types, as the TextRange/TextUnit savers restore it. */
class UnitValue(@JvmField val packed: Long) {
    companion object {
        /**
         * This is empty, so no packed unit type can be looked up; Compose's table holds
         * Unspecified, Sp and Em.
         */
        @JvmField val types: Array<UnitType> = arrayOf()
    }
}

/** StateRecord under the names ObjectSnapshot overrides: a SnapshotRecord whose copy and assignment are create and assign. */
abstract class StateRecord(snapshotId: Long) : SnapshotRecord(snapshotId) {
    abstract fun assign(value: StateRecord)
    abstract fun create(snapshotId: Long): StateRecord
    override fun assignFrom(value: SnapshotRecord) = assign(value as StateRecord)
    override fun copyWithId(snapshotId: Long): SnapshotRecord = create(snapshotId)
}

/** Modifier.align(Alignment.Horizontal) in a column (HorizontalAlignElement). */
class xm0(@JvmField val alignment: HorizontalAlignment) : NodeElement()

/** The merged class whose I is currentCompositeKeyHash. */
object yl {
    @JvmStatic fun I(composer: Composer): Int = ArgumentChecks.compositeKeyHash(composer)
}

/** TextSelectionColors (handle colour, background colour). */
class ColorPair(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long)

/** Color(long). */
object ColorBuilder {
    @JvmStatic fun toColor(value: Long): Long = value shl 32
}

/** PaddingValues(start, top, end, bottom). */
class EdgePadding(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float) : Padding

/** Material's button size tokens (ButtonDefaults.MinHeight). */
object SizeTokens {
    @JvmField val itemHeight = 40f
}

/** The defaults a widget's file keeps: a lambda holder and a scope made by its factory. */
class DefaultHolder9(@JvmField val kind: Byte)
class ScopeFactory
class DefaultScope(@JvmField val factory: ScopeFactory)

/** A Surface's inner content (elevation and shape); a card's border painter; a selectable's alignment holder. */
class ThemedInnerContent(@JvmField val elevation: Float, @JvmField val shape: ComposableLambda)
class CardBorderPainter(@JvmField val shape: ShapeSpec, @JvmField val borderWidth: Float, @JvmField val selected: Boolean, @JvmField val kind: Byte)
class AlignmentHolder

/** A modifier node that keeps its composable block (swapped on update). */
class LambdaNode(@JvmField var block: Function2<*, *, *>) : KeyEventNode()

/** Material's switch content. */
object SwitchContentKt {
    @JvmStatic fun SwitchContent(
        enabled: Boolean, colors: UiModifier, shape: Function0<*>, checked: Boolean, border: ComposableLambda,
        interactionSource: TextLayoutParams, textStyle: TypeScale, contentAlignment: Alignment, arrangement: Arrangement,
        contentPadding: Padding, gap: Float, orientation: Axis, composer: Composer, changed: Int, defaults: Int
    ) {}
}
