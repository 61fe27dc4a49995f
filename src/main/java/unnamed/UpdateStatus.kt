/*
 * Each install stage is one subclass of the sealed UpdateStatus. Idle is nested inside it, while
 * Downloading, Verifying, Installing and Failed stand at top level and are named without the
 * UpdateStatus prefix.
 */
package unnamed

/** Where an app update install stands: idle, downloading (percent), verifying, installing, or failed. */
sealed class UpdateStatus {
    object Idle : UpdateStatus()
}

class Downloading(@JvmField val progress: Int) : UpdateStatus() {
    /** The same percentage under the name the progress bar reads. */
    @JvmField val value = progress
}

object Verifying : UpdateStatus()

object Installing : UpdateStatus()

class Failed(@JvmField val message: String) : UpdateStatus()
