/*
 * Launches a FlowTimeout task first, then suspends until the message list is released, and only
 * after that launches a ReleaseTask carrying the released value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun ProcessSuspendJob(
    scope: CoroutineScope,
    stateHolder: StateHolder,
    repository: ScreenRepository,
    source: ChatMessageList,
    durationMillis: Long
) {
    val flowTimeout = FlowTimeout(stateHolder, durationMillis, repository, 2.toByte())
    launchTask(scope, null, flowTimeout, 3)
    val released = source.awaitRelease()
    val releaseTask = ReleaseTask(stateHolder, released, repository, null)
    launchTask(scope, null, releaseTask, 3)
}
