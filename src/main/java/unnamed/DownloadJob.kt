package unnamed

import kotlin.coroutines.CoroutineContext

/** The coroutine a download runs in; the download stops when it is cancelled. */
class DownloadJob(@JvmField val context: CoroutineContext)

/** The volume can't hold a download of [size] bytes; [available] bytes can be allocated (-1 when unknown). */
class InsufficientSpace(@JvmField val size: Long, @JvmField val available: Long) :
    java.io.IOException("not enough space for $size bytes ($available available)")

/** The server answered a download with an error status; [retryAfter] is its Retry-After in seconds, if any. */
class HttpStatusError(@JvmField val code: Int, @JvmField val retryAfter: Long?) : java.io.IOException("HTTP $code")

/** A downloaded file's SHA-256 doesn't match the manifest. */
class ChecksumMismatch(message: String) : java.io.IOException(message)
