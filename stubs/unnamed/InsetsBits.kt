// Stands in for AndroidX core's WindowInsetsCompat and WindowInsetsAnimationCompat internals that the first commit's
// insets files name (compile-only: nothing here builds a WindowInsetsCompat or an insets animation; the app's
// edge-to-edge goes through EdgeToEdge*): the impl of each API level (Impl as WindowInsetsImpl, Impl20 Api29Impl,
// Impl21 Api22Impl, Impl28 the first commit's DisplayCutoutCompatImpl, Impl29 Api20Impl, Impl30, Impl31, Impl34),
// a builder impl, Insets, DisplayCutoutCompat, the type mapper, and the animation impls and callbacks.
package unnamed

import android.graphics.Rect
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** androidx.core.graphics.Insets. */
class Insets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    companion object {
        /**
         * Always a new object, even for all zeros, unlike AndroidX, which hands back its shared
         * NONE for those.
         */
        @JvmStatic fun create(left: Int, top: Int, right: Int, bottom: Int) = Insets(left, top, right, bottom)
    }
}

/** DisplayCutoutCompat. */
class DisplayCutoutWrapper(@JvmField val cutout: DisplayCutout)

/** WindowInsetsCompat.TypeImpl30.toPlatformType. */
object InsetsTypeMapper {
    @JvmStatic fun toPlatform(typeMask: Int): Int = typeMask
}

/** WindowInsetsCompat.Impl: what a level overrides, and the root data a view fills in. */
open class WindowInsetsImpl(@JvmField val host: WindowInsetsCompat?) {
    /** inset(left, top, right, bottom): the insets less those sides (compile-only: they are kept as they are). */
    open fun subtractInsets(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsCompat? = host
    open fun attachTo(host: WindowInsetsCompat) {}
    open fun setRootWindowInsets(rootWindowInsets: WindowInsetsCompat?) {}
    open fun setRootView(rootView: View) {}
    open fun setRoot(rootView: View) {}
    open fun computeSystemWindowInsets() {}
    open fun setSystemUiVisibility(visibility: Int) {}
    open fun consumeDisplayCutout(): WindowInsetsCompat? = host
    open fun getDisplayCutout(): DisplayCutoutWrapper? = null
    open fun clearDisplayFeatures() {}
    open fun getBoundingRects(typeMask: Int): List<Rect> = emptyList()
    open fun getBoundingRectsIgnoringVisibility(typeMask: Int): List<Rect> = emptyList()

    companion object {
        @JvmField var EMPTY: WindowInsetsCompat? = null
    }
}

/** Impl20: the platform insets (under both names the files read), the root view's visible insets and system UI visibility. */
open class Api29Impl(host: WindowInsetsCompat?, insets: WindowInsets?) : WindowInsetsImpl(host) {
    @JvmField val platformInsets: WindowInsets? = insets
    @JvmField val mPlatformInsets: WindowInsets? = insets
    @JvmField var mStableInsets: Insets? = null
    @JvmField var mConsumedInsets = 0
    constructor(host: WindowInsetsCompat?, other: Api29Impl) : this(host, other.platformInsets)
    /** systemBarVisibilityEquals. */
    fun equalsValues(first: Int, second: Int): Boolean = first == second
}

/** Impl21. */
open class Api22Impl(host: WindowInsetsCompat?, insets: WindowInsets?) : Api29Impl(host, insets) {
    constructor(host: WindowInsetsCompat?, other: Api22Impl) : this(host, other.platformInsets)
}

/** Impl29 (on the first commit's Impl28, DisplayCutoutCompatImpl). */
open class Api20Impl : DisplayCutoutCompatImpl {
    constructor(host: WindowInsetsCompat?, insets: WindowInsets?) : super(host, insets)
    constructor(host: WindowInsetsCompat?, other: Api20Impl) : super(host, other)
}

/** Impl30 (its CONSUMED insets as INSTANCE). */
open class Api30Impl : Api20Impl {
    constructor(host: WindowInsetsCompat?, insets: WindowInsets?) : super(host, insets)
    constructor(host: WindowInsetsCompat?, other: Api30Impl) : super(host, other)
    companion object {
        @JvmField var INSTANCE: WindowInsetsCompat? = null
    }
}

/** Impl31. */
open class Api31Impl : Api30Impl {
    constructor(host: WindowInsetsCompat?, insets: WindowInsets?) : super(host, insets)
    constructor(host: WindowInsetsCompat?, other: Api31Impl) : super(host, other)
}

/** Impl34 (its CONSUMED insets as INSTANCE); the first commit's WindowFeaturesInsets is the level above. */
open class Api34Impl : Api31Impl {
    constructor(host: WindowInsetsCompat?, insets: WindowInsets?) : super(host, insets)
    constructor(host: WindowInsetsCompat?, other: Api34Impl) : super(host, other)
    companion object {
        @JvmField var INSTANCE: WindowInsetsCompat? = null
    }
}

/** An impl level that InsetsCompat adds nothing to (which API level the code does not show; platform insets kept as Impl20 keeps them). */
open class InsetsImpl : Api29Impl {
    constructor(host: WindowInsetsCompat?, insets: WindowInsets?) : super(host, insets)
    constructor(host: WindowInsetsCompat?, other: InsetsImpl) : super(host, other)
}

/** WindowInsetsCompat.BuilderImpl (the insets it builds on). */
open class WindowInsetsCompatBaseImpl(@JvmField val insets: WindowInsetsCompat?) {
    constructor() : this(null)
}

/** WindowInsetsAnimationCompat.Impl, its API 30 impl on the platform animation and its API 21 impl. */
open class InsetsAnimationImpl {
    /**
     * The fraction is dropped here, unlike AndroidX's impl, which keeps it for getFraction.
     */
    open fun setFraction(fraction: Float) {}
}

/** WindowInsetsAnimationCompat.Impl21's static dispatch of an animation's end to a view (FadeEndListener). */
object InsetsAnimationHelper {
    /**
     * Does nothing here, unlike AndroidX, which hands the animation's end to the view's callbacks.
     */
    @JvmStatic fun endAnimation(animation: InsetsAnimationCompat, view: View) {}
}
class Impl30(@JvmField val animation: WindowInsetsAnimation) : InsetsAnimationImpl()
class AnimationUtils(@JvmField val typeMask: Int, @JvmField val interpolator: Interpolator?, @JvmField val durationMillis: Long) :
    InsetsAnimationImpl() {
    companion object {
        @JvmField val DEFAULT_INTERPOLATOR = PathInterpolator(0f, 1.1f, 0f, 1f)
    }
}

/** WindowInsetsAnimationCompat.Callback, and its platform (API 30) and compat (apply-insets listener) dispatchers. */
abstract class InsetsAnimationCallback(@JvmField val dispatchMode: Int)
class Api30Callback(@JvmField val compat: InsetsAnimationCallback) : WindowInsetsAnimation.Callback(compat.dispatchMode) {
    /**
     * The insets come back unchanged and the compat callback is never called, unlike AndroidX's
     * API 30 proxy, which returns what the callback's onProgress gives.
     */
    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets = insets
}
class CompatCallback(@JvmField val view: View, @JvmField val compat: InsetsAnimationCallback) : View.OnApplyWindowInsetsListener {
    /**
     * The insets come back unchanged and the compat callback never hears of them, unlike
     * AndroidX's listener, which hands insets changes on to the callback.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = insets
}
