// Stands in for Compose UI's placement-scope internals under the shrunk names a placement scope's density adapter
// (DensityAdapter) names: Placeable.PlacementScope (ek1), a ruler (cn0), a lookahead-capable placeable (a41) with its
// ruler values (zs1) and per-ruler cache (r91, ru1, hk1), the owner (bh1) as the Android compose view (p6) with its
// snapshot observer (eh1) and the reader it runs (mf). Nothing is placed or observed here: these only compile.
package unnamed

import kotlin.jvm.internal.Ref

/** Placeable.PlacementScope: a ruler's value, density, layout direction, parent width and font scale. */
abstract class ek1 {
    open fun a(line: cn0): Float = Float.NaN
    abstract fun b(): Float
    abstract fun c(): Frame
    abstract fun e(): Int
    abstract fun n(): Float
}

/** Ruler: its own calculation (a) and the mapping of a value between two coordinates (a(value, from, to)). */
open class cn0(@JvmField val a: Function2<Any?, Any?, Any?>?) {
    /**
     * Gives value back unchanged here, while a Compose ruler converts it from one coordinate space
     * to the other.
     */
    open fun a(value: Float, from: Any?, to: Any?): Float = value
}

/** LookaheadCapablePlaceable: whether it places for alignment (t), its ruler values (v), ruler block (m) and
 * filter (n), its per-ruler cache (p); the ruler read (p0), layout node (z0), coordinates (w0), ruler scope (D0),
 * parent (E0), density (b), layout direction, parent width (h0) and font scale (n()). */
abstract class a41 {
    @JvmField var t = false
    @JvmField var v: zs1? = null
    @JvmField var m: Function2<Any?, Any?, Any?>? = null
    @JvmField var n: Function1<Any?, Any?>? = null
    @JvmField var p: r91? = null

    open fun p0(node: wx0?, line: cn0) {}
    abstract fun z0(): wx0
    open fun w0(): Any? = null
    open fun D0(): Any? = null
    open fun E0(): a41? = null
    abstract fun b(): Float
    abstract fun getLayoutDirection(): Frame
    abstract fun h0(): Int
    abstract fun n(): Float

    companion object {
        /** The observer's on-changed block for ruler reads. */
        @JvmField val y: Any = Any()
    }
}

/** The ruler values of a placeable: the rulers (c) and their values (d). */
class zs1(@JvmField val c: Any?, @JvmField val d: Any?)

/** MutableScatterMap (get g, set m), its empty group (ru1.a) and the per-ruler key it keeps (hk1). */
class r91 {
    private val entries = HashMap<Any?, Any?>()

    fun g(key: Any?): Any? = entries[key]
    fun m(key: Any?, value: Any?) {
        entries[key] = value
    }
}
object ru1 {
    @JvmField val a = LongArray(0)
}
class hk1(@JvmField var f: Any?, @JvmField val node: a41, @JvmField val line: cn0)

/** Owner, AndroidComposeView as one (snapshot observer, density, layout direction, root), and OwnerSnapshotObserver. */
interface bh1
abstract class p6 : bh1 {
    abstract fun getSnapshotObserver(): eh1?
    abstract fun getDensity(): Density
    abstract fun getLayoutDirection_2(): Frame
    abstract fun getRoot(): wx0
}
class eh1(@JvmField val a: ReadObserver)
class ReadObserver {
    /**
     * Never runs block here; Compose's observeReads runs it right away and records the state it
     * reads, so that onChanged fires when that state changes.
     */
    fun c(key: Any?, onChanged: Any?, block: Function0<*>) {}
}

/** The ruler block run under the snapshot observer (kind 13). */
class mf(@JvmField val block: Function2<*, *, *>, @JvmField val cursor: Ref.ObjectRef<*>, @JvmField val line: cn0, @JvmField val kind: Byte) :
    () -> Any? {
    override fun invoke(): Any? = Unit
}

/** A layout node's layout delegate (L) and its measure pass (p, a Placeable). */
class LayoutNodeDelegate {
    @JvmField val p = Placeable()
}
