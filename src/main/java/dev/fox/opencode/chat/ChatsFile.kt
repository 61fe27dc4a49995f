package dev.fox.opencode.chat

import kotlinx.serialization.Serializable

/** The root of chats.json; a missing "chats" key decodes as no chats. */
@Serializable
data class ChatsFile(
    val chats: List<ChatMeta> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun defaults(): ChatsFile = ChatsFile()
    }
}
