// Stands in for Compose's change-list internals that the first commit's operations name (compile-only: no
// composition here records or applies a change list, so nothing runs them): Operation (its int and object argument
// counts), the operation iterator that reads those arguments, the RememberManager, and the anchor search of a
// slot table. The Applier is DrawTarget, the SlotWriter SlotEditor, the Anchor SlotAnchor, the error context GroupTrace.
package unnamed

/** Operation: a change applied to the applier and slot writer. */
abstract class Operation(@JvmField val intCount: Int, @JvmField val objectCount: Int, @JvmField val flags: Int) {
    abstract fun apply(args: OperationArgs, applier: DrawTarget, editor: SlotEditor, lifecycle: LifecycleSink, trace: GroupTrace)
    fun run(args: OperationArgs, applier: DrawTarget, editor: SlotEditor, lifecycle: LifecycleSink, trace: GroupTrace) =
        apply(args, applier, editor, lifecycle, trace)
    /** The anchor an error in this operation is reported at. */
    open fun range(args: OperationArgs): SlotAnchor? = null
}

/** Operations.OpIterator: the current operation's int and object arguments. */
class OperationArgs(@JvmField val buffer: InstructionBuffer) {
    @JvmField var index = 0
    @JvmField var intOffset = 0
    @JvmField var objectOffset = 0
    fun getInt(parameter: Int): Int = buffer.slots[intOffset + parameter]
    fun getObject(parameter: Int): Any? = buffer.refs[objectOffset + parameter]
}

/** RememberManager. */
class LifecycleSink

/** The search of a slot table's sorted anchors (the index of location, or the negative insertion point). */
object AnchorSearch {
    /**
     * Always the insertion point past the end, as if nothing matched; the slot table
     * binary-searches its sorted anchors.
     */
    @JvmStatic fun locate(anchors: java.util.ArrayList<*>, location: Int, effectiveSize: Int): Int = -(anchors.size + 1)
}
