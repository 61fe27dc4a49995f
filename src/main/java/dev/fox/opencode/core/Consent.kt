package dev.fox.opencode.core

import kotlinx.serialization.Serializable

/**
 * Only sdkLicenseSha1 is optional; missing any other field fails decoding.
 */
@Serializable
data class Consent(
    val at: Long,
    val layers: List<String>,
    val bytes: Long,
    val allowMetered: Boolean,
    val sdkLicenseSha1: String? = null,
) {
    /** The form the setup records consent with: when, for which layers, how many bytes, on a metered network or not. */
    constructor(timestamp: Long, layers: List<String>, sizeBytes: Long, onMetered: Boolean) : this(timestamp, layers, sizeBytes, onMetered, null)
}
