package dev.fox.opencode.models

import kotlinx.serialization.Serializable

/**
 * A slash command the user defined: typed as "/name", it sends the template as the prompt.
 * Description, agent and model are optional and left out of the config when blank.
 */
@Serializable
data class SlashCommand(
    val id: String,
    val name: String = "",
    val description: String = "",
    val template: String = "",
    val agent: String = "",
    val model: String = "",
)
