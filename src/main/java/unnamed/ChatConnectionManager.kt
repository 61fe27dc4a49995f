/*
 * Exposes only the active client and the mutable UI state flow, the two members the event stream
 * needs from its view model.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The chat's view model as its event stream reads it (alias holder: ChatViewModel implements it). */
interface ChatConnectionManager {
    val activeClient: Any?
    val uiState: MutableStateFlow<Any?>
}
