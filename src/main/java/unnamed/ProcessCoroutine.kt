/*
 * When invoked, it builds a SessionSyncLambda of kind 2 from the same view model and client, with
 * no completion, and calls it directly in the caller's scope, so it suspends and returns exactly
 * as that lambda does.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat's resync when its event stream (re)connects (kind 1), as SessionEventHandler runs it: SessionSyncLambda's
 * resync (its kind 2) under the name the handler gives it; true when it went through.
 */
class ProcessCoroutine(val viewModel: ChatViewModel, val client: OpenCodeClient, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (SessionSyncLambda(viewModel, client, null, 2) as suspend CoroutineScope.() -> Any?)(scope)
}
