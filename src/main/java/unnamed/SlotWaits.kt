package unnamed

import kotlinx.coroutines.flow.first

/**
 * Waits until a slot could take [chatId]: one is empty or stale, or a ready idle one can be taken
 * over (see ModelCatalog2.acquire).
 */
suspend fun ModelCatalog2.awaitSlot(chatId: String) {
    slotStates.first { states -> (states as List<*>).any { val s = it as JobState; s.chatId == chatId || s.name == null || s.isStale() || isAvailable(s) } }
}
