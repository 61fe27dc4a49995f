/*
 * Serializable GitHub settings whose three string fields each decode as empty when absent.
 */
package dev.fox.opencode.models

import kotlinx.serialization.Serializable

@Serializable
data class GitHubConfig(
    val patCipher: String = "",
    val username: String = "",
    val email: String = "",
)
