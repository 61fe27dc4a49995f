/*
 * Serializable wrapper for a list of slash commands; a missing list decodes as empty, which
 * matches what defaults() returns.
 */
package dev.fox.opencode.models

import kotlinx.serialization.Serializable

@Serializable
internal data class CommandFile(
    val commands: List<SlashCommand> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun defaults(): CommandFile = CommandFile()
    }
}
