/*
 * Reads the channel until it is closed and launches processing of each item, or of a newer waiting
 * item, in the given scope, so processing runs can overlap.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ItemCollector(
    private val channel: Channel<Any?>,
    private val processor: ItemProcessor,
    private val first: ValueHolder,
    private val second: ValueHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        for (item in channel) {
            // Wartet bereits ein neueres Element, wird nur dieses verarbeitet
            val latest = channel.tryReceive().getOrNull() ?: item
            scope.launch { processor.process(latest, first, second) }
        }
    }
}
