/*
 * Holds one install description as a kotlinx.serialization data class, where only type is required
 * and every other field has a default.
 */
package dev.fox.opencode.core

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take their defaults, which are null, zero for stripComponents,
 * or an empty list.
 */
@Serializable
data class Install(
    val type: String,
    val target: String? = null,
    val staging: String? = null,
    val stripComponents: Int = 0,
    val snapshotUri: String? = null,
    val packages: List<String> = emptyList(),
    val aptPackages: List<String> = emptyList(),
    val sdkRoot: String? = null,
    val sdkPackages: List<String> = emptyList(),
    val binary: String? = null,
    val binarySize: Long? = null,
    val plugin: String? = null,
)
