// Stands in for the snapshot-system internals of Compose's runtime (and androidx.collection's set under it) that the
// first commit's snapshot files name (compile-only: no state here is kept in snapshots, so nothing runs them).
package unnamed

/** androidx.collection's MutableScatterSet: its slots, control bytes and size. */
class SlotHashSet {
    @JvmField var size = 0
    @JvmField val elements: Array<Any?> = arrayOf()
    @JvmField val metadata: LongArray = longArrayOf()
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
