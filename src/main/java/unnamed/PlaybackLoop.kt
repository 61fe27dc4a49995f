package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

// Emits START while there are subscribers; otherwise stops at once and resets the replay cache only after waiting indefinitely.
suspend fun PlaybackLoop(stage: FlowCollector<Any?>, replayCache: Int, policy: SharingStarted) {
    // Any positive replayCache starts sharing at once and returns, so the stop commands are never
    // emitted.
    if (replayCache > 0) {
        stage.emit(SharingCommand.START)
        return
    }

    delay(0L)

    stage.emit(SharingCommand.STOP)

    // Waiting Long.MAX_VALUE means the reset command is reached only if that wait ever ends.
    delay(Long.MAX_VALUE)

    stage.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
