/*
 * Creates, deletes and starts the runtimes of chats, each kept as a directory tree under the app
 * paths plus a record in the chat store. createChat checks free space, makes the directories and
 * stores the record, while deleteChat stops any runtime, removes the files, exports and record,
 * and then measures the space freed. startRuntime first runs the chat's setup under a per-chat
 * mutex and then loops over slot acquisition until the runtime reports ready or the attempt fails.
 * The chatLocks mutexes are shared by deleteChat and runExclusive, and the ignored-names set hides
 * chats from chatExists before their record is gone.
 */
package unnamed

import android.app.usage.StorageStatsManager
import android.net.Uri
import android.os.StatFs
import android.util.Log
import dev.fox.opencode.R
import dev.fox.opencode.chat.ChatMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.internal.EMPTY_REQUEST
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class ChatManager(@JvmField val appContainer: ModelRepository) {
    @JvmField val app = appContainer.app
    @JvmField val paths: AppPaths = app.paths

    /**
     * Any id in this set makes chatExists false even while the chat is still stored; the same flow
     * is exposed below as pendingDeletes and progress.
     */
    @JvmField val ignoredNamesState = MutableStateFlow<Set<String>>(emptySet())
    val ignoredNames: StateFlow<Set<String>> = ignoredNamesState

    private val runtimeSlots = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val runtimeSemaphore: SharedFlow<Any> = runtimeSlots

    // per-chat locks, serializes delete against start()
    private val chatLocks = ConcurrentHashMap<String, Mutex>()

    /**
     * Both conditions must hold, so a chat that is stored but listed in the ignored set counts as
     * already deleted.
     */
    fun chatExists(chatId: String): Boolean = !ignoredNamesState.value.contains(chatId) && appContainer.chatStore.findChat(chatId) != null

    /**
     * Queued work is cancelled before throwing; on the JVM the coroutine library treats this
     * exception type as cancellation, so callers inside coroutines unwind instead of reporting an
     * error.
     */
    fun abortIfDeleted(chatId: String) {
        if (!chatExists(chatId)) {
            appContainer.jobs.cancel(chatId)
            throw CancellationException("chat $chatId deleted")
        }
    }

    // client for the chat's runtime if it is ready, else null
    fun readyHandle(handle: SlotClient, chatId: String): OpenCodeClient? {
        val st = handle.data.value
        // Null unless the slot currently belongs to this chat, reports status "ready", has a
        // positive port and holds a token.
        if (st.chatId != chatId || st.status != "ready" || st.port <= 0) return null
        val token = st.token ?: return null
        return OpenCodeClient(app.scope, st.port, token, paths.chat(chatId).serverDir)
    }

    fun createChat(): ChatMeta {
        val space = app.space
        // The needed space is the template's disk usage plus 5%, for example 1,000,000 bytes
        // becomes 1,050,000; a fixed amount is used when no template exists.
        val baseline =
            if (paths.template.exists()) (StorageMath.diskUsage(paths.template) * 1.05).toLong()
            else 536_870_912L
        val check = space.check(baseline)
        if (!check.ok) {
            // The message is formatted with the required, missing and free byte counts.
            throw ChatCreateException(AndroidContext.getFormattedString(R.string.crepo_1, Bootstrapper.formatSize(check.requiredBytes), Bootstrapper.formatSize(check.shortfallBytes()), Bootstrapper.formatSize(check.freeBytes)))
        }
        // The random id is both the record id and the directory name under paths.chat.
        val id = UUID.randomUUID().toString()
        val dirs = paths.chat(id)

        // mkdirs returns false for directories that already exist, and the result is ignored, so
        // existing directories are left as they are.
        listOf(dirs.workspace, dirs.home, dirs.tmp, dirs.cache, dirs.etc, dirs.share, dirs.state, dirs.logs).forEach { it.mkdirs() }
        File(dirs.workspace, "attachments").mkdirs()

        val now = System.currentTimeMillis()
        val provider = appContainer.defaultModel()
        val meta = ChatMeta(id = id, title = "", createdAt = now, lastUsedAt = now, providerId = provider?.providerId, modelId = provider?.modelId)
        // Any entry with the same id is dropped before the new one is appended, so an id is never
        // listed twice; deleteChat locks the same object around its own rewrite.
        synchronized(appContainer.chatStore) { appContainer.chatStore.saveChats(appContainer.chatStore.chatsState.value.filter { existing -> existing.id != meta.id } + meta) }
        Log.i("Fox.chat", "created chat $id dir=${dirs.dir}")
        return meta
    }

    // app data bytes from the storage stats api, -1 on failure
    fun dataUsageBytes(): Long = try {
        // Any failure, including a missing service, yields -1 instead of an exception; deleteChat
        // subtracts two such readings to get freedDataBytes.
        app.getSystemService(StorageStatsManager::class.java)
            .queryStatsForPackage(app.space.storageUuid.value, app.packageName, android.os.Process.myUserHandle())
            .dataBytes
    } catch (e: Throwable) { -1L }

    suspend fun deleteChat(chatId: String): DeleteResult {
        val t0 = System.currentTimeMillis()
        val dirs = paths.chat(chatId)
        val meta = appContainer.chatStore.findChat(chatId)
        // The chat directory's usage before deletion becomes the target for the freed-space poll
        // below.
        val packageBefore = StorageMath.diskUsage(dirs.dir)
        val availBefore = StatFs(paths.root.path).availableBytes
        val dataBefore = dataUsageBytes()

        // abort queued work, then serialize against start()
        appContainer.jobs.cancel(chatId)
        // This map is shared with runExclusive, so deletion waits for a setup that is in progress
        // and a later setup waits for the deletion.
        val lock = chatLocks.getOrPut(chatId) { Mutex() }
        lock.lock()
        try {
            val handle = appContainer.jobs.findSlot(chatId)
            if (handle != null) {
                // abort the session and delete it on the server before stopping the runtime
                val sid = meta?.sessionId
                // The abort and DELETE calls only happen when the runtime is ready, and each is
                // wrapped so that a failing call does not stop the deletion.
                readyHandle(handle, chatId)?.let { client ->
                    if (sid != null) {
                        runCatching { client.abortSession(sid) }
                        runCatching {
                            client.execute(
                                OpenCodeClient.newRequest(client, "/session/$sid")
                                    .method("DELETE", EMPTY_REQUEST).build(),
                            )
                        }
                    }
                }
                handle.stop(chatId)
                // If the runtime is not stopped within 60 s, the IOException skips the directory
                // removal and the store update, and the lock is still released by finally.
                withTimeoutOrNull(60_000) { handle.awaitStopped(chatId) }
                    ?: throw IOException(AndroidContext.getString(R.string.crepo_7))
            }
            // The Boolean result is ignored, so a partial removal still continues to the record
            // removal.
            dirs.dir.deleteRecursively()
        } finally {
            lock.unlock()
        }

        // exports are content uris outside the chat dir
        meta?.exports?.forEach { uriStr ->
            runCatching { app.contentResolver.delete(Uri.parse(uriStr), null, null) }
        }

        // This uses the same lock as createChat, so the two list rewrites cannot interleave.
        synchronized(appContainer.chatStore) { appContainer.chatStore.saveChats(appContainer.chatStore.chatsState.value.filterTo(mutableListOf()) { existing -> existing.id != chatId }) }

        // poll until at least 90% of the reported usage shows up as freed, for at most 10s
        val deadline = System.currentTimeMillis() + 10_000
        var availAfter = StatFs(paths.root.path).availableBytes
        // With 100 MB used before deletion, the loop exits once available space has grown by 90
        // MB, checking every 500 ms until the 10 s deadline.
        while (availAfter - availBefore < (packageBefore * 0.9) && System.currentTimeMillis() < deadline) {
            Thread.sleep(500)
            availAfter = StatFs(paths.root.path).availableBytes
        }
        // This can be below packageBefore, or even negative, when other writes to the volume
        // happen during the poll.
        val freedAvailable = availAfter - availBefore
        val dataAfter = dataUsageBytes()
        val data = dataBefore - dataAfter
        val el = System.currentTimeMillis() - t0
        Log.i("Fox.storage", "deleted chat $chatId du=$packageBefore freedAvailable=$freedAvailable freedDataBytes=$data dataBefore=$dataBefore dataAfter=$dataAfter in $el ms")
        return DeleteResult(chatId, packageBefore, freedAvailable, data, el, null)
    }

    suspend fun startRuntime(chatId: String, handler: ChatActionHandler): SlotClient? {
        // This is set only when an existing ready runtime is returned, so the catch block below
        // leaves that slot's jobs alone.
        var handedOff = false
        try {
            // Setup runs, and releases the chat lock, before any slot is acquired.
            runExclusive(chatId, handler)
            // A value of -1 means no generation has been recorded yet, and the first pass takes it
            // from the slot state.
            var baseGeneration = -1L
            var failures = 0
            while (true) {
                abortIfDeleted(chatId)
                // Config and hash are recomputed on every pass, so a changed chat record leads to
                // a restart with the new hash.
                val (config, configFlag) = appContainer.runtimeConfig(appContainer.chatStore.findChat(chatId))
                val cacheKey = appContainer.configHash(config, configFlag)
                val handle: SlotClient
                val needsStart: Boolean
                when (val acq = appContainer.jobs.acquire(chatId)) {
                    is JobFound -> {
                        val st = acq.handle.data.value
                        if (st.chatId == chatId && st.status == "ready" && st.port > 0 && st.configHash == cacheKey) {
                            handedOff = true
                            return acq.handle
                        }
                        // After a wait of at most 90 s the loop retries, whether the stop finished
                        // or not.
                        if (st.chatId == chatId && st.status == "stopping") {
                            withTimeoutOrNull(90_000) { acq.handle.awaitStopped(chatId) }
                            continue
                        }
                        handle = acq.handle
                        // Start is skipped only for this chat's non-stale slot that is either
                        // still coming up or ready with a matching hash; a ready slot with a
                        // different hash, a stale slot or another chat's slot gets restarted.
                        needsStart = !(st.chatId == chatId && !st.isStale() && (st.status != "ready" || st.configHash == cacheKey))
                    }
                    is JobQueued -> {
                        // The handler receives the id of the idle chat whose runtime is taken
                        // over.
                        handler.invoke(ErrorEvent(acq.idleChatId))
                        Log.i("Fox.chat", "replacing idle runtime ${acq.idleChatId} with $chatId")
                        handle = acq.handle
                        needsStart = true
                    }
                    JobMissing -> {
                        handler.invoke(StartEvent)
                        Log.i("Fox.chat", "chat $chatId queued: all slots busy")
                        // The loop keeps retrying after each wait of at most 15 s, until a slot is
                        // acquired, the chat is deleted or the coroutine is cancelled.
                        withTimeoutOrNull(15_000) { appContainer.jobs.awaitSlot(chatId) }
                        continue
                    }
                }
                val state = handle.data.value
                // The generation stays pinned to the first pass's value across retries.
                val generation = if (baseGeneration < 0) state.generation else baseGeneration
                if (needsStart) {
                    abortIfDeleted(chatId)
                    handler.invoke(BootEvent)
                    val idleMin = appContainer.prefs.prefs.getInt("idleMin", 15)
                    // a non-positive setting disables the idle timeout
                    val idleMs = if (idleMin <= 0) Long.MAX_VALUE else 60_000L * idleMin
                    val rootfs = appContainer.bootstrapper
                    val committed = rootfs.loadState().isCommitted(rootfs.getManifest().layer("L3"))
                    val meta = appContainer.chatStore.findChat(chatId)
                    // The model is "providerId/modelId", or null when the record has no provider.
                    val model = meta?.providerId?.let { "$it/${meta.modelId}" }
                    val bridge = appContainer.prefs.prefs.getBoolean("bridge", false)
                    val screenControl = appContainer.prefs.prefs.getBoolean("screenControl", false)
                    handle.startTurn(chatId, committed, model, config, configFlag, bridge, screenControl, idleMs, cacheKey)
                }
                // This waits at most 300 s for the state to move on from the one read above; on
                // timeout the runtime is stopped and an IOException is thrown.
                val next = withTimeoutOrNull(300_000) { handle.awaitTransition(state, chatId) }
                if (next == null) {
                    handle.stop(chatId)
                    throw IOException(AndroidContext.getString(R.string.crepo_4))
                }
                if (next.chatId == chatId && next.status == "ready") {
                    // If the chat was deleted while starting, the runtime is stopped and
                    // abortIfDeleted throws.
                    if (!chatExists(chatId)) {
                        handle.stop(chatId)
                        abortIfDeleted(chatId)
                        return handle
                    }
                    return handle
                }
                if (next.chatId == chatId && next.status == "failed") {
                    // Failures are counted across passes: the first failed transition retries, and
                    // the second throws with the runtime's error.
                    if (++failures >= 2) throw IOException(AndroidContext.formatString(R.string.crepo_5, next.error))
                } else if (next.generation != state.generation && next.generation - generation >= 2) {
                    throw IOException(AndroidContext.getString(R.string.crepo_6))
                }
                baseGeneration = generation
            }
        } catch (e: Throwable) {
            // Any failure, including cancellation, drops the chat's jobs unless an existing
            // runtime was already returned.
            if (!handedOff) appContainer.jobs.cancel(chatId)
            throw e
        }
    }

    // runs the chat's setup on the io dispatcher under its per-chat lock
    suspend fun runExclusive(chatId: String, listener: (Any?) -> Any?) {
        val lock = chatLocks.getOrPut(chatId) { Mutex() }
        lock.lock()
        // The setup task receives the listener and runs on the IO dispatcher while the lock is
        // held.
        try { withContext(Dispatchers.IO) { CloneRootfsTask(this@ChatManager, chatId, listener, null, 2).invokeSuspend(Unit) } }
        finally { lock.unlock() }
    }

    companion object {
        @JvmField val ignoredDirNames: Set<String> = setOf("node_modules", ".git", ".gradle", ".venv", "venv", "__pycache__", ".cache")
        /**
         * Returns the name unchanged if it is free, otherwise adds -1, -2 and so on before the
         * extension; if "a.txt" and "a-1.txt" exist, the result is "a-2.txt", and "notes" becomes
         * "notes-1".
         */
        fun uniqueFile(fc: File, name: String): File {
            var f = File(fc, name)
            if (!f.exists()) return f
            val base = name.substringBeforeLast('.')
            val ext = name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
            var i = 1
            while (f.exists()) { f = File(fc, "$base-$i$ext"); i++ }
            return f
        }
    }

    // Chat deletion under the names FileDeleter gives it (Home's delete): the chats being deleted, the results for
    // Home's message, the delete itself, and what awaitState watches (state.progress: the chats being deleted,
    // state.entries: the stored chats; stateOf is non-null once the chat is gone).
    val pendingDeletes: MutableStateFlow<Set<String>> get() = ignoredNamesState
    @JvmField val deleteResults = MutableSharedFlow<DeleteResult>(extraBufferCapacity = 8)
    /**
     * The path is used directly as the chat id.
     */
    suspend fun deleteEntry(path: String): DeleteResult = deleteChat(path)
    /**
     * Both properties return this object, so code written against those names reaches this
     * manager.
     */
    val controller: ChatManager get() = this
    val state: ChatManager get() = this
    val progress: StateFlow<Set<String>> get() = ignoredNames
    val entries: StateFlow<List<ChatMeta>> get() = appContainer.chatStore.chatsState
    /**
     * Null while the id is still being deleted or still stored, and Unit once it is in neither.
     */
    fun stateOf(path: String, progress: Set<String>, entries: List<ChatMeta>): Any? =
        if (path in progress || entries.any { it.id == path }) null else Unit
}
