// Stands in for the Compose UI internals that a dialog's window layout (DialogLayout) and the window-insets padding
// node (MeasureWrapperNode) name: AbstractComposeView, the dialog's window provider and insets listener, its initial
// content and restart block, the view-tree owners and saveable-id tag, the window's available height by API level,
// the insets animation dispatcher, LayoutModifierNode, excluded insets and the padding placement block. Nothing is
// composed into a dialog window, measured or placed here: these only compile.
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.FrameLayout

/** AbstractComposeView: its content, whether it composes on attach, and its layout and measure passes. */
abstract class ComposeViewBase(context: Context) : FrameLayout(context) {
    /**
     * False by default in this stub, while AbstractComposeView creates its composition on attach
     * by default.
     */
    open fun getShouldCreateCompositionOnAttachedToWindow(): Boolean = false
    abstract fun Content(changed: Int, composer: Composer)
    /**
     * Lays out nothing here, while AbstractComposeView lays out its first child inside the
     * padding.
     */
    open fun internalOnLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
    open fun internalOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    /** The view context the view was given, if any (ComposeContentSetter; none here). */
    @JvmName("getComposeViewContext\$ui") fun getComposeViewContext(): ViewContext? = null
}

/** DialogWindowProvider with OnApplyWindowInsetsListener. */
interface DialogContent {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}

/** The dialog's initial (empty) content. */
object DefaultContents {
    @JvmField val INITIAL: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
}

/** R.id.compose_view_saveable_id_tag, and the view-tree owners a dialog's view is given. */
object ViewIds {
    /**
     * Fixed at 0 here, unlike a generated resource id; View.setTag(int, Object) rejects 0 as a key
     * with IllegalArgumentException.
     */
    const val TAG = 0
}

/** The window-insets animation callback a dialog's view dispatches (no animation here). */
class InsetsDispatcher(@JvmField val view: View, @JvmField val kind: Byte) : InsetsAnimationCallback(1)

/** The window's available height below API 30 and on API 30 and 31 (the decor view's visible frame). */
object LegacyWindow {
    /**
     * Reads the decor view's whole height, not its visible display frame, so parts covered by
     * system bars or the keyboard count too.
     */
    fun availableHeight(window: Window): Int = window.decorView.height
}
object Api30Window {
    fun availableHeight(window: Window): Int = window.decorView.height
}

/** A dialog's restart block (kind 18: Content again), and the insets padding sides of a measure scope (none here). */
class LambdaDispatcher(@JvmField val kind: Byte, @JvmField val changed: Int, @JvmField val owner: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        (owner as ComposeViewBase).Content(ResultUtils.updateChangedFlags(changed or 1), composer as Composer)
        return Unit
    }

    companion object {
        @JvmStatic fun startPadding(scope: Arrangement, direction: Frame): Int = 0
        @JvmStatic fun topPadding(scope: Arrangement): Int = 0
        @JvmStatic fun endPadding(scope: Arrangement, direction: Frame): Int = 0
        @JvmStatic fun bottomPadding(scope: Arrangement): Int = 0
    }
}
object BaseInsets {
    @JvmStatic fun startPadding(scope: Arrangement, direction: Frame): Int = 0
    @JvmStatic fun topPadding(scope: Arrangement): Int = 0
    @JvmStatic fun endPadding(scope: Arrangement, direction: Frame): Int = 0
    @JvmStatic fun bottomPadding(scope: Arrangement): Int = 0
}

/** LayoutModifierNode (with the insets a node passes on to its children). */
interface LayoutModifierNode {
    fun wrapMeasurable(measurer: Measurer): Measurer = measurer
    fun measure(arrangement: Arrangement, measurable: Measurable, j: Long): MeasureResult?
}

/** Insets less other insets (ExcludeInsets), each side at least 0. */
class MeasurableWrapper(@JvmField val included: Measurer, @JvmField val excluded: Measurer) : Measurer {
    override fun count(density: Density): Int = maxOf(0, included.count(density) - excluded.count(density))
    override fun countWith(density: Density, frame: Frame): Int = maxOf(0, included.countWith(density, frame) - excluded.countWith(density, frame))
    override fun measure(density: Density): Int = maxOf(0, included.measure(density) - excluded.measure(density))
    override fun measureWith(density: Density, frame: Frame): Int = maxOf(0, included.measureWith(density, frame) - excluded.measureWith(density, frame))
}

/** The placement block of a padded child (kind 0: at the start and top padding). */
class PlacementBlock(@JvmField val placeable: Placeable, @JvmField val x: Int, @JvmField val y: Int, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = Unit
}
