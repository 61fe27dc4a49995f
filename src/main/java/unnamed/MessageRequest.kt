package unnamed

/** A published app release: version name and code, release notes, and the APK's URL and SHA-256. */
data class MessageRequest(
    @JvmField val version: String,
    @JvmField val versionCode: Long,
    @JvmField val notes: String,
    @JvmField val url: String,
    @JvmField val sha256: String,
)
