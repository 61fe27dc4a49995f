package dev.fox.opencode.core

import kotlinx.serialization.Serializable

/** The last health check of the installed rootfs: when it ran and the ids of the checks that failed. */
@Serializable
data class Health(
    val checkedAt: Long = 0L,
    val failed: List<String> = emptyList(),
)
