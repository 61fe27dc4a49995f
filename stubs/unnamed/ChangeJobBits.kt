// Stands in for Compose foundation internals that the first commit's Kotlin jobs name (compile-only: nothing here
// presses, collects or shows a toolbar, so nothing runs them): PressGestureScope's release wait, the processor of a
// channel's latest items, and the text toolbar's menu callbacks (ActionHandler is the other files' Function1).
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** PressGestureScope: waits for the press to be released (true) or cancelled. */
interface ChatMessageList {
    suspend fun awaitRelease(): Boolean
}

/** Processes the latest item of a channel with the two values it is given. */
fun interface ItemProcessor {
    suspend fun process(item: Any?, first: ValueHolder, second: ValueHolder)
}

/** The text toolbar's prepare (kind 0) and action (kind 1) callbacks of a request. */
class ToolbarMenuCallback(@JvmField val host: ActionModeHost, @JvmField val request: ActionRequest, @JvmField val kind: Int)

/** A toolbar session's deferred, as the toolbar lambda reads it off the session it created. */
val <T> CompletableDeferred<T>.deferred: CompletableDeferred<T> get() = this

/** The latest flow a renderer was given; the block that runs a mutation under a MutatorMutex's lock at a priority;
 *  the renderer's restart lambda. */
class FlowHolder(@JvmField val flow: kotlinx.coroutines.flow.Flow<*>)
class DispatchedBlock(
    @JvmField val priority: DragPriority, @JvmField val mutex: kotlinx.coroutines.sync.Mutex, @JvmField val block: Any?, completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Runs nothing and returns Unit; MutatorMutex.mutate runs the block under the lock.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
class RenderLambda(@JvmField val renderer: StatefulRenderer, @JvmField val valueSource: Function0<*>, @JvmField val changed: Int, @JvmField val kind: Byte)
