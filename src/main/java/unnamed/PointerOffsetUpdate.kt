/*
 * Passes the view's scroll target and both offsets, packed into one Long, to awaitDelay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PointerOffsetUpdate(
    private val view: ScrollView,
    private val offsetX: Float,
    private val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Masking Y keeps a negative Y's sign-extended bits from overwriting X in the high half.
        val packedOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
        CoroutineHelpers.awaitDelay(view.scrollTarget, packedOffset)
    }
}
