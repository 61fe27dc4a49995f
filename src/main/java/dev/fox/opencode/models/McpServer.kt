/*
 * Serializable record of one server's settings; every field except id and name has a default, so
 * decoded input may leave them out.
 */
package dev.fox.opencode.models

import kotlinx.serialization.Serializable

@Serializable
data class McpServer(
    val id: String,
    val name: String,
    val remote: Boolean = true,
    val command: String = "",
    val url: String = "",
    val headers: Map<String, String> = emptyMap(),
    val env: Map<String, String> = emptyMap(),
    val enabled: Boolean = true,
    val timeoutMs: Int = 15_000,
)
