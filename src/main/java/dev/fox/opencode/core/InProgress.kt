package dev.fox.opencode.core

import kotlinx.serialization.Serializable

/** A layer install that started and has not been committed yet. */
@Serializable
data class InProgress(
    val layer: String,
    val version: String = "",
    val startedAt: Long = 0L,
)
