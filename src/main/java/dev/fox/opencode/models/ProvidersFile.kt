/*
 * Wraps ByokProvider entries for serialization; a missing providers key decodes as an empty list.
 */
package dev.fox.opencode.models

import kotlinx.serialization.Serializable

@Serializable
data class ProvidersFile(
    val providers: List<ByokProvider> = emptyList(),
)
