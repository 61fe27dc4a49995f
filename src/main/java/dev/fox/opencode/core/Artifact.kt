/*
 * Serializable description of a downloadable artifact (URLs, SHA-256 digest, sizes) that maps it
 * to a file in a cache directory.
 */
package dev.fox.opencode.core

import java.io.File
import kotlinx.serialization.Serializable

@Serializable
data class Artifact(
    val name: String,
    val urls: List<String>,
    val sha256: String,
    val size: Long,
    val unpackedSize: Long? = null,
) {
    /**
     * The cache file is named by digest, so artifacts with the same sha256 share one file.
     */
    fun file(cacheDir: File): File = File(cacheDir, sha256)
}
