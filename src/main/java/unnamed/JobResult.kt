/*
 * Three outcomes that a caller branches on: a handle to use, a handle together with the chat whose
 * runtime it replaces, or the single JobMissing object.
 */
package unnamed

/** The slot pool's answer to acquire(chat): a slot to use, an idle slot to take over, or none free. */
sealed class JobResult

class JobFound(@JvmField val handle: SlotClient) : JobResult()

/** An idle ready slot that is taken over; [idleChatId] is the chat whose runtime it replaces. */
class JobQueued(@JvmField val handle: SlotClient, @JvmField val idleChatId: String) : JobResult()

object JobMissing : JobResult()
