/*
 * Runs the stored DataSink receiver lambda on a new DataSink built from target and the calling
 * scope's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlow(
    private val delegate: suspend DataSink.() -> Unit,
    private val target: StateHolder,
    // Variant tag; every variant behaves the same
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sink = DataSink(target, scope.coroutineContext)
        delegate(sink)
    }
}
