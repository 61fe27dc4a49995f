package dev.fox.opencode.chat

import kotlinx.serialization.Serializable

/**
 * One chat as kept in chats.json: its agent session, chosen model, per-chat reasoning and
 * ultracode overrides (null follows the app default), exported file Uris and timestamps.
 */
@Serializable
data class ChatMeta(
    val id: String,
    val title: String = "",
    val sessionId: String? = null,
    val providerId: String? = null,
    val modelId: String? = null,
    val reasoningEffort: String? = null,
    val ultracode: Boolean? = null,
    val exports: List<String> = emptyList(),
    val titlePinned: Boolean = false,
    val createdAt: Long = 0L,
    val lastUsedAt: Long = 0L,
    val updatedAt: Long = 0L,
    /** The repository a chat was cloned from, when it was made from one. */
    val repoUrl: String? = null,
)
