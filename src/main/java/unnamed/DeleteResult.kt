package unnamed

/**
 * The outcome of deleting a chat or a stored entry: what was measured under it before ([duBytes]),
 * the space that came free as the file system ([primaryAmount]) and the app's storage stats
 * ([secondaryAmount]) see it, how long it took, and the error message when it failed.
 */
data class DeleteResult(
    @JvmField val id: String,
    @JvmField val duBytes: Long,
    @JvmField val primaryAmount: Long,
    @JvmField val secondaryAmount: Long,
    @JvmField val elapsedMs: Long,
    @JvmField val message: String?,
)
