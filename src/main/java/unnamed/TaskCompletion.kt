package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * The collector that kotlinx.coroutines' combine runs for one of its flows (inlined into the app by
 * the compiler): each value goes to the channel with the flow's index, then the collector yields.
 */
class TaskCompletion(private val channel: SendChannel<Any?>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(kotlin.collections.IndexedValue(index, value))
        yield()
    }
}
