package unnamed

import android.content.Context
import android.os.storage.StorageManager
import dev.fox.opencode.core.PartState
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a single file over HTTP into a `.part` file, keeping its progress in a `.state`
 * file so an interrupted download can resume, and verifies the SHA-256 before moving the
 * result into place.
 *
 * @param context Android context (used for disk space checks)
 * @param client HTTP client used for the requests
 */
class FileDownloader(
    val context: Context,
    val client: OkHttpClient
) {

    /**
     * Pre-allocates file space using [android.os.storage.StorageManager.allocateBytes].
     *
     * If allocation fails, the number of allocatable bytes (-1 if unknown) is reported in the
     * thrown error.
     *
     * @param file RandomAccessFile to allocate (must be open)
     * @param size Number of bytes to allocate
     * @throws InsufficientSpace if allocation fails
     */
    @Throws(InsufficientSpace::class)
    fun preallocate(file: RandomAccessFile, size: Long) {
        val storage = context.getSystemService(StorageManager::class.java)!!
        try {
            storage.allocateBytes(file.fd, size)
        } catch (e: IOException) {
            val available = runCatching {
                // The free space is measured on the volume holding noBackupFilesDir, which may
                // differ from the volume of the target file.
                storage.getAllocatableBytes(storage.getUuidForPath(context.noBackupFilesDir))
            }.getOrDefault(-1L)
            throw InsufficientSpace(size, available)
        }
    }

    /**
     * Downloads [url] to [file], resuming from an earlier `.part` file when its saved state
     * still matches, and checks the result against [sha256].
     */
    fun download(
        url: String,
        sha256: String,
        size: Long,
        file: File,
        progress: ProgressListener,
        job: DownloadJob
    ) {
        val partFile = File(file.path + ".part")
        val stateFile = File(file.path + ".state")
        var state = runCatching {
            JsonWriter.codec.decodeFromString(PartState.serializer(), stateFile.readText()) as PartState
        }.getOrNull()
        // Any mismatch in url, hash or size, or a missing part file, discards the partial data,
        // because resuming would mix bytes from different content.
        if (state == null || state.url != url || state.sha256 != sha256 || state.size != size ||
            !partFile.exists()
        ) {
            partFile.delete()
            state = PartState(url, sha256, size)
            saveState(stateFile, state)
        }
        // Clamped so a corrupt or stale saved offset cannot seek before the start or past the end.
        var offset = state.offset.coerceIn(0L, size)
        if (offset < size) {
            val builder = Request.Builder()
            builder.url(url)
            // Identity encoding keeps byte ranges and the offset in raw file bytes, so Range
            // resumes at the right place.
            builder.header("Accept-Encoding", "identity")
            if (offset > 0L) {
                builder.header("Range", "bytes=$offset-")
                val etag = state.etag
                if (etag != null) {
                    // If-Range makes the server send the whole file with 200 when the ETag no
                    // longer matches, rather than a range of different content.
                    builder.header("If-Range", etag)
                }
            }
            val request = builder.build()
            client.newCall(request).execute().use { response ->
                val headers = response.headers
                val code = response.code
                if (code != 206) {
                    if (code != 200) {
                        if (code != 416) {
                            val retryAfter = headers.get("Retry-After")?.trim()?.toLongOrNull()
                            throw HttpStatusError(code, retryAfter)
                        }
                        // 416 means the saved range is invalid; resetting the offset makes the
                        // next attempt start from zero.
                        saveState(stateFile, state.copy(offset = 0L))
                        throw IOException("HTTP 416, restarting")
                    }
                    // A full response starts over from the beginning.
                    offset = 0L
                }
                val encoding = headers.get("Content-Encoding")
                if (encoding != null && !encoding.equals("identity", ignoreCase = true)) {
                    throw IOException("unexpected Content-Encoding $encoding")
                }
                // The ETag is saved before any body is written, so a later resume can send it in
                // If-Range.
                var current = state.copy(offset = offset, etag = headers.get("ETag"))
                saveState(stateFile, current)
                RandomAccessFile(partFile, "rw").use { raf ->
                    if (offset == 0L) {
                        raf.setLength(0L)
                        // Only a fresh start truncates and reserves space; a resume keeps the
                        // bytes already on disk.
                        preallocate(raf, size)
                    }
                    raf.seek(offset)
                    val stream = response.body!!.source().inputStream()
                    val buffer = ByteArray(262144)
                    var unsynced = 0L
                    while (true) {
                        job.context.ensureActive()
                        val read = stream.read(buffer)
                        if (read < 0) {
                            break
                        }
                        offset += read
                        // Checked before writing, so an oversized body never grows the part file
                        // past size.
                        if (offset > size) {
                            throw IOException("server sent more than $size bytes")
                        }
                        raf.write(buffer, 0, read)
                        unsynced += read
                        // Sync to disk and persist the offset every 4 MiB.
                        if (unsynced >= 4194304L) {
                            // The data is synced before the offset is saved, so the state never
                            // points past bytes that are on disk.
                            raf.fd.sync()
                            current = current.copy(offset = offset)
                            saveState(stateFile, current)
                            unsynced = 0L
                        }
                        progress.onProgress(offset, size)
                    }
                    raf.fd.sync()
                    saveState(stateFile, current.copy(offset = offset))
                }
            }
        }
        if (offset != size) {
            throw IOException("incomplete download: $offset of $size")
        }
        // Trims any extra length left from preallocation before hashing.
        RandomAccessFile(partFile, "rw").use { it.setLength(size) }
        val actual = Companion.sha256(partFile)
        if (actual == sha256) {
            // The state file is deleted only after the rename succeeds, so a failed rename can
            // still resume from the verified part file.
            if (partFile.renameTo(file)) {
                stateFile.delete()
                progress.onProgress(size, size)
                return
            }
            error("rename ${partFile.name} failed")
            return
        }
        // On a mismatch both files are deleted, so the next attempt starts from the beginning.
        partFile.delete()
        stateFile.delete()
        throw ChecksumMismatch("sha256 mismatch for ${file.name}: expected $sha256, got $actual")
    }

    companion object {
        /** The file's SHA-256 as lower-case hex. */
        fun sha256(file: File): String {
            val digest = java.security.MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(262144)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }

        /**
         * Calculates exponential backoff delay for retry attempt [attempt]:
         * 2^(attempt-1) seconds with the exponent clamped to 0..5, plus 0-1000 ms of jitter,
         * capped at 30s.
         */
        fun retryDelay(attempt: Int): Long {
            // For example, attempt 3 gives 4000 ms plus jitter, and attempts 6 and above all give
            // 32000 ms plus jitter, which the cap lowers to 30000 ms.
            val baseMs = 1000L shl (attempt - 1).coerceIn(0, 5) // 2^(attempt-1), exponent clamped to 0..5
            val jitterMs = (0..1000).random()
            return minOf(baseMs + jitterMs, 30000L) // cap at 30s
        }

        /**
         * Reads the saved offset from a .state file for resumption.
         * Returns 0 if the state file can't be read or parsed.
         */
        fun loadOffset(file: File): Long = runCatching {
            (JsonWriter.codec.decodeFromString(PartState.serializer(), File(file.path + ".state").readText()) as PartState)
                .offset
        }.getOrDefault(0L)

        /**
         * Writes [state] as JSON to [file] through a `.tmp` file that is then renamed over it.
         */
        fun saveState(file: File, state: PartState) {
            val temp = File(file.path + ".tmp")
            temp.writeText(JsonWriter.codec.encodeToString(PartState.serializer(), state))
            // The rename means a reader sees the old or the new state as a whole, never a partly
            // written file.
            temp.renameTo(file)
        }
    }
}
