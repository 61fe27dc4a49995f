/*
 * Serializable manifest holding an app version code and its layers, which can be looked up by id.
 */
package dev.fox.opencode.core

import kotlinx.serialization.Serializable

@Serializable
data class Manifest(
    val schema: Int,
    val manifestId: String,
    val appVersionCode: Int,
    val layers: List<Layer>,
) {
    /**
     * Returns the first layer with a matching id, and throws NoSuchElementException when no id
     * matches.
     */
    fun layer(id: String) = layers.first { it.id == id }
}
