package dev.fox.opencode.core

import kotlinx.serialization.Serializable

/** The saved state of a partial download: what it is of, how far it got and the ETag for If-Range. */
@Serializable
data class PartState(
    val url: String,
    val sha256: String,
    val size: Long,
    val offset: Long = 0L,
    val etag: String? = null,
)
