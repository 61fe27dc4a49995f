package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The flows combined into one flow of the list of their latest values: kotlinx.coroutines'
 * combine, which the compiler inlined into the app (kind 1 is the slot pool's states).
 */
class AsyncTaskGroup(private val flows: Array<Flow<Any?>>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) =
        combine(*flows) { it.toList() }.collect(collector)
}
