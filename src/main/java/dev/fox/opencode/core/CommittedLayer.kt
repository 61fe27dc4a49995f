/*
 * Serializable record of a committed layer: version, commit time, size delta, artifacts and
 * optional hash.
 */
package dev.fox.opencode.core

import kotlinx.serialization.Serializable

@Serializable
data class CommittedLayer(
    val version: String,
    val committedAt: Long,
    val duDeltaBytes: Long = 0L,
    val artifacts: List<String> = emptyList(),
    val binarySha256: String? = null,
)
