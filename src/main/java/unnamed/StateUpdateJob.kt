/*
 * Sets the owner's scrolling state to value and runs restartOnChange with the setter. When
 * config(value) holds, it updates scrollHandler with value's layout offset and the current
 * velocity, then stores value as target and page.
 */
package unnamed

class StateUpdateJob(
    private val owner: ScrollController,
    private val value: Any?,
    private val setter: (Any?, Any?, Any?) -> Any?
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        owner.scrollingState.value = value

        restartOnChange(
            OwnerInputs(owner, 2),
            SetterBlock(setter, owner, null, 4)
        )

        if (owner.config(value)) {
            val layoutInfo = owner.layoutInfo
            val offset = layoutInfo.offsetOf(value)
            owner.scrollHandler.update(offset, owner.velocityState.get())
            owner.targetState.value = value
            owner.pageState.value = value
        }
    }
}
