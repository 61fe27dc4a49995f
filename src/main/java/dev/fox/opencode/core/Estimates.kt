/*
 * Serializable download, installed and needed byte counts; absent fields decode to their defaults.
 */
package dev.fox.opencode.core

import kotlinx.serialization.Serializable

@Serializable
data class Estimates(
    val downloadBytes: Long = 0L,
    val installedBytes: Long = 0L,
    val needBytes: Long? = null,
)
