/*
 * Serializable bootstrap record of committed layers, progress, consent and health, with a check of
 * whether a given layer still matches its recorded commit.
 */
package dev.fox.opencode.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class BootstrapState(
    val schema: Int = 1,
    val manifestSha256: String? = null,
    val layers: Map<String, CommittedLayer> = emptyMap(),
    val inProgress: InProgress? = null,
    val consent: Consent? = null,
    val health: Health = Health(),
    val extra: JsonObject? = null,
) {
    fun isCommitted(layer: Layer): Boolean {
        val committed = layers[layer.id] ?: return false
        // Both the version and the layer's artifact sha256 digests must equal the recorded ones,
        // so changing any artifact makes the layer uncommitted.
        return committed.version == layer.version &&
            committed.artifacts == layer.artifacts.map { it.sha256 }
    }
}
