package dev.fox.opencode.models

import kotlinx.serialization.Serializable

/** A model of a BYOK provider: whether it takes images, and its context and output limits. */
@Serializable
data class ByokModel(
    val id: String,
    val name: String = id,
    val image: Boolean = false,
    val context: Int = 0,
    val output: Int = 0,
)
