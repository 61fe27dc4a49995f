package unnamed

/** What ChatManager reports to the chat screen while it gets a chat's runtime going. */
sealed class ActionEvent

/** Every slot is busy: the chat waits for one. */
object StartEvent : ActionEvent()

/** An idle runtime, of chat [idleChatId], is stopped to make room. */
class ErrorEvent(@JvmField val idleChatId: String) : ActionEvent()

/** The runtime is booting. */
object BootEvent : ActionEvent()

/** Progress of copying the base system for the chat: [copied] of [total] bytes. */
class ResultEvent(@JvmField val copied: Long, @JvmField val total: Long) : ActionEvent()
