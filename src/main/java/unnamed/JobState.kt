/*
 * An immutable snapshot of one slot's runtime. Each update is a new copy with some fields
 * replaced, never a change in place. The defaults describe an empty slot: not connected, no chat,
 * phase stopped, port -1 and no password. done and isStale answer different questions: a connected
 * slot running chat a in phase ready has both false, while the same report with connected false
 * keeps done false but makes isStale true.
 */
package unnamed

/**
 * What the main process knows of one slot's runtime, from the slot service's status reports
 * (messages 103/104/105): the chat it runs, its phase ("starting", "ready", "stopping", "stopped",
 * "failed"), port and password while ready, whether a turn runs (active), the starts asked of it
 * (generation) and the config hash the runtime was started with, memory use and foreground status. The body fields are the names other classes
 * read the same values by.
 */
data class JobState(
    @JvmField val slot: Int = 0,
    @JvmField val connected: Boolean = false,
    @JvmField val chat: String? = null,
    @JvmField val phase: String = "stopped",
    @JvmField val port: Int = -1,
    @JvmField val password: String? = null,
    @JvmField val active: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val rss: Long = 0L,
    @JvmField val lastUsed: Long = 0L,
    @JvmField val generation: Long = 0L,
    @JvmField val foreground: Boolean = false,
    @JvmField val fgsError: String? = null,
    @JvmField val startedAtMs: Long = 0L,
    /** The turn's step and closing text; SlotClient clears them when a turn starts or the slot stops. */
    @JvmField val stepIndex: Int = -1,
    @JvmField val finalText: String? = null,
    /** The config hash the runtime was started with (the reports' "gen"); generation counts this client's starts. */
    @JvmField val configHash: Long = 0L,
) {
    /**
     * These aliases are computed once from the primary values at construction, and copy builds a
     * new instance, so they always match. Because they are declared in the body, they take no part
     * in equals, hashCode, toString or the component functions.
     */
    @JvmField val chatId: String? = chat
    @JvmField val id: String? = chat
    @JvmField val name: String? = chat
    @JvmField val state: String = phase
    @JvmField val status: String = phase
    @JvmField val busy: Boolean = active
    @JvmField val token: String? = password
    /** No runtime is running: the slot holds no chat or its runtime stopped or failed. */
    @JvmField val done: Boolean = chat == null || phase == "stopped" || phase == "failed"

    /** The report can't be trusted to describe a live runtime: no service or a dead runtime. */
    fun isStale(): Boolean = !connected || phase == "stopped" || phase == "failed"

    /**
     * In this copy, each set bit of the mask keeps the current value. With mask 8 only bit 3 is
     * set, so the phase stays and connected through fgsError take the arguments. Whenever bit 3 is
     * clear, state must not be null, or !! throws a NullPointerException. Bit 10 chooses
     * configHash, which is filled from the generation argument. slot, generation, stepIndex,
     * finalText and startedAtMs always carry over from s.
     */
    companion object {
        /** copy() for Java callers: each set bit of [mask] (bit 0 = slot ... bit 13) keeps the current value. */
        @JvmStatic
        fun copy(s: JobState, connected: Boolean, chatId: String?, state: String?, port: Int, password: String?, busy: Boolean, error: String?, rss: Long, lastUsed: Long, generation: Long, foreground: Boolean, fgsError: String?, mask: Int): JobState =
            s.copy(
                connected = if (mask and (1 shl 1) != 0) s.connected else connected,
                chat = if (mask and (1 shl 2) != 0) s.chat else chatId,
                phase = if (mask and (1 shl 3) != 0) s.phase else state!!,
                port = if (mask and (1 shl 4) != 0) s.port else port,
                password = if (mask and (1 shl 5) != 0) s.password else password,
                active = if (mask and (1 shl 6) != 0) s.active else busy,
                error = if (mask and (1 shl 7) != 0) s.error else error,
                rss = if (mask and (1 shl 8) != 0) s.rss else rss,
                lastUsed = if (mask and (1 shl 9) != 0) s.lastUsed else lastUsed,
                configHash = if (mask and (1 shl 10) != 0) s.configHash else generation,
                foreground = if (mask and (1 shl 11) != 0) s.foreground else foreground,
                fgsError = if (mask and (1 shl 12) != 0) s.fgsError else fgsError,
            )
    }
}
