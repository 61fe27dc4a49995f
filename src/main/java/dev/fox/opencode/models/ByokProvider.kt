package dev.fox.opencode.models

import kotlinx.serialization.Serializable

/** A bring-your-own-key provider: an OpenAI-compatible base URL, its encrypted key and models. */
@Serializable
data class ByokProvider(
    val id: String,
    val name: String = "",
    val baseUrl: String = "",
    val keyCipher: String = "",
    val models: List<ByokModel> = emptyList(),
)
