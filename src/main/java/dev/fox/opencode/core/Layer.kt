package dev.fox.opencode.core

import kotlinx.serialization.Serializable

@Serializable
data class Layer(
    val id: String,
    val title: String = id,
    val version: String,
    val optional: Boolean = false,
    val dependsOn: List<String> = emptyList(),
    val install: Install,
    val artifacts: List<Artifact> = emptyList(),
    val estimates: Estimates = Estimates(),
) {
    /** Network transfer needed: Σ artifact.size, or the estimate when there are no artifacts. */
    fun downloadBytes(): Long =
        if (artifacts.isEmpty()) estimates.downloadBytes
        else artifacts.sumOf { it.size }

    /**
     * Free space needed: estimates.needBytes when set, otherwise
     * (installed + unpacked) × 1.2.
     */
    fun needBytes(installed: Long): Long {
        // An explicit estimate wins, and installed is then ignored.
        estimates.needBytes?.let { return it }
        // Artifacts with no unpackedSize count as zero.
        val unpacked = if (artifacts.isEmpty()) estimates.installedBytes
                       else artifacts.sumOf { it.unpackedSize ?: 0L }
        // Example: 100 installed plus 400 unpacked gives 600; fractions truncate.
        return ((installed + unpacked) * 1.2).toLong()
    }
}
