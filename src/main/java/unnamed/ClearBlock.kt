/*
 * Asks the agent server to summarize the chat's session, after connecting to the runtime and
 * resolving the server-side session id. Any failure except cancellation ends up as the banner
 * message; a missing connection or session ends quietly with no request and no banner.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The chat menu's compaction (kind 1): the agent server summarizes the session so far with the chat's model
 * (POST /session/{id}/summarize); a failure shows in the banner.
 */
class ClearBlock(val viewModel: ChatViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val failure = runCatching {
            // A null client returns from invoke at once, so nothing is sent and no banner appears.
            val client = ChatSuspendBlock.connect(vm) ?: return
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                val sessionId = (SessionSyncLambda(vm, client, null, 3) as suspend CoroutineScope.() -> Any?)(this) as String? ?: return@withContext
                val model = vm.stateFlow.value.model
                // With no model chosen both ids become JSON nulls, and the request is still sent.
                val body = JsonObject(mapOf("providerID" to JsonPrimitive(model?.providerId), "modelID" to JsonPrimitive(model?.modelId)))
                client.execute(OpenCodeClient.newRequest(client, "/session/$sessionId/summarize").post(body.toString().toRequestBody(client.jsonMediaType)).build())
            }
        }.exceptionOrNull() ?: return
        // Cancellation is rethrown so that a cancelled compaction is not reported as an error.
        if (failure is kotlinx.coroutines.CancellationException) throw failure
        vm.updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, failure.message, false, false, null, null, null, null, null, false, null, false, null, 4193791) }
    }
}
