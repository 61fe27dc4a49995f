/*
 * Serializable wrapper for a list of McpServer entries; a missing list decodes as empty, as
 * defaults() returns.
 */
package dev.fox.opencode.models

import kotlinx.serialization.Serializable

@Serializable
internal data class McpFile(
    val servers: List<McpServer> = emptyList(),
) {
    companion object {
        @JvmStatic
        fun defaults(): McpFile = McpFile()
    }
}
