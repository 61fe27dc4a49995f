// Stands in for the snapshot-system internals of Compose's runtime (and androidx.collection's set under it) that the
// first commit's snapshot files name (compile-only: no state here is kept in snapshots, so nothing runs them).
package unnamed

/** androidx.collection's MutableScatterSet: its slots, control bytes and size. */
class SlotHashSet {
    @JvmField var size = 0
    @JvmField val elements: Array<Any?> = arrayOf()
    @JvmField val metadata: LongArray = longArrayOf()
    /**
     * add stores nothing and gives false, and contains always gives false, unlike
     * MutableScatterSet, whose add keeps the element and gives true when it was new.
     */
    fun add(element: Any?): Boolean = false
    fun addElement(element: Any?) {}
    fun remove(element: Any?): Boolean = false
    fun removeElement(element: Any?) {}
    fun removeAt(index: Int) {}
    fun contains(element: Any?): Boolean = false
    fun isEmpty(): Boolean = size == 0
    fun clear() {}
}

/** The iterator of a set wrapper over a MutableScatterSet. */
class WrappedSetIterator(@JvmField val set: WrappedSet) : MutableIterator<Any?> {
    override fun hasNext(): Boolean = false
    override fun next(): Any? = throw NoSuchElementException()
    override fun remove() {}
}

/** StateObject: a state whose values are snapshot records. */
interface ObservedState {
    fun getFirstRecord(): SnapshotRecord
    fun prependRecord(record: SnapshotRecord)
}

/** StateObjectImpl. */
abstract class StateObjectBase : ObservedState

/** DerivedState. */
interface DerivedStateContract : State

/** SnapshotMutationPolicy (whether two values count as the same). */
fun interface EquivalencePolicy {
    fun equivalent(first: Any?, second: Any?): Boolean
}

/** androidx.collection's MutableObjectIntMap: keys, values and control bytes. */
class ObjectIntMap {
    @JvmField val keys: Array<Any?> = arrayOf()
    @JvmField val values: IntArray = intArrayOf()
    @JvmField val metadata: LongArray = longArrayOf()
}

/** SnapshotThreadLocal. */
class ThreadLocalRef {
    private val local = ThreadLocal<Any?>()
    fun get(): Any? = local.get()
    fun set(value: Any?) = local.set(value)
}

/** DerivedStateObserver and the MutableVector of them. */
interface DerivedObserver {
    fun start()
    fun done()
}
class ObserverList {
    @JvmField val items: Array<Any?> = arrayOf()
    @JvmField val size = 0
}

/** The read observer that records a derived state's dependencies; Snapshot.observe that runs a block under it, the
 *  derived-state observers and the nesting count of derived reads (DerivedStateImpl names these through one merged class,
 *  since ObserverRegistry is the chat screen's lifecycle). */
class DependencyRecorder(
    @JvmField val state: DerivedStateImpl, @JvmField val nesting: IntCounter, @JvmField val dependencies: ObjectIntMap,
    @JvmField val depth: Int
) : (Any?) -> Unit {
    override fun invoke(read: Any?) {}
}
object SnapshotUtils {
    @JvmField val nesting = ThreadLocalRef()
    @JvmStatic fun derivedObservers(): ObserverList = ObserverList()
    /**
     * The block runs without the read observer, so no state read is reported, unlike
     * Snapshot.observe, which calls it on each read inside the block.
     */
    @JvmStatic fun observe(readObserver: Function1<Any?, Unit>, block: Function0<Any?>): Any? = block.invoke()
}
