/*
 * Runs one of two pointer-input routines picked by a stored kind byte, with loosely typed fields
 * cast back in each branch. Each secondary constructor fixes the kind and what every field holds,
 * so invoke's casts rely on that mapping.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Pointer input handler selected by [kind]:
 * - 0: waits for the first down and passes it on to [SyncUpdater.update];
 * - 1: tracks a press in [assets], notifies [onStart] of the down and reports a completed tap
 *   to [onFinish].
 */
class StateSyncJob private constructor(
    val kind: Byte,
    val input: Any?,
    val repository: Any?,
    val onStart: SyncCallback,
    val onFinish: SyncCallback,
    val assets: Any?,
) : suspend (PointerScope) -> Unit {

    /**
     * Kind 1 keeps the WorkScope in the repository slot and the PressTracker in assets, and input
     * stays null.
     */
    constructor(scope: WorkScope, pressCallback: PressCallback, tapCallback: TapCallback, tracker: PressTracker) :
        this(1, null, scope, pressCallback, tapCallback, tracker)

    constructor(input: ChatArgs, repository: Repository, start: StartAction, end: EndAction, sink: ResultSink) :
        this(0, input, repository, start, end, sink)

    override suspend fun invoke(scope: PointerScope) {
        when (kind.toInt()) {
            0 -> {
                val down = StateSyncManager.wait(scope, false, StepAction.Initial)
                SyncUpdater.update(
                    scope,
                    down,
                    input as ChatArgs,
                    repository as Repository,
                    onStart as StartAction,
                    onFinish as EndAction,
                    assets as ResultSink
                )
            }
            else -> {
                val workScope = repository as WorkScope
                val tracker = assets as PressTracker
                // The press task is launched before waiting for the down, and its job is handed to
                // each later startCollect call.
                val job = workScope.launch(block = PressTask(tracker, null, 0))
                val down = StateSyncManager.wait(scope)
                down.release()
                val pressCallback = onStart as PressCallback
                // This is an identity check: the gesture task is skipped only when the callback is
                // that exact idle action instance.
                if (pressCallback !== StateSyncManager.idleAction) {
                    StateSyncManager.startCollect(workScope, job, GestureTask(pressCallback, tracker, down, null, 26))
                }
                val up = StateSyncManager.await(scope, StepAction.Main)
                // When await yields no up, the release task gets 0 instead of 1 and no tap is
                // reported.
                if (up == null) {
                    StateSyncManager.startCollect(workScope, job, ReleaseTask(tracker, null, 0))
                } else {
                    up.release()
                    StateSyncManager.startCollect(workScope, job, ReleaseTask(tracker, null, 1))
                    val tapCallback = onFinish as TapCallback
                    val position = up.position
                    // The tap is reported at the up's position, not the down's.
                    tapCallback.onTap(PointerOffset(position))
                }
            }
        }
    }
}
