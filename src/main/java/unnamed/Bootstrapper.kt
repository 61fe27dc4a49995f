package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import dev.fox.opencode.FoxApp
import dev.fox.opencode.R
import dev.fox.opencode.core.BootstrapState
import dev.fox.opencode.core.CommittedLayer
import dev.fox.opencode.core.Health
import dev.fox.opencode.core.InProgress
import dev.fox.opencode.core.Layer
import dev.fox.opencode.core.Manifest
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Installs the Linux environment: the layers of the bundled manifest (asset
 * bootstrap/manifest.json), each downloaded (resumable, SHA-256 checked), unpacked into the base
 * rootfs and its packages installed inside it through proot, then committed to bootstrap.json. It
 * publishes the setup's state for the setup screen and the bootstrap service's notification.
 */
class Bootstrapper(@JvmField val app: FoxApp, @JvmField val jobs: ModelCatalog2, @JvmField val settings: SettingsHolder) {
    @JvmField val status = MutableStateFlow(UiState())
    @JvmField val state: StateFlow<UiState> = status
    private val stateFile = File(app.paths.rootDir, "bootstrap.json")
    @Volatile private var manifest: Manifest? = null

    fun getManifest(): Manifest = manifest ?: app.assets.open("bootstrap/manifest.json").use {
        JsonWriter.codec.decodeFromString(Manifest.serializer(), it.readBytes().decodeToString())
    }.also { manifest = it }

    /** The saved install state; a missing or broken file reads as nothing installed. */
    @Synchronized
    fun loadState(): BootstrapState =
        runCatching { JsonWriter.codec.decodeFromString(BootstrapState.serializer(), stateFile.readText()) }.getOrElse { BootstrapState() }

    fun currentState(): BootstrapState = loadState()

    @Synchronized
    fun writeState(state: BootstrapState) {
        val tmp = File(stateFile.path + ".tmp")
        tmp.writeText(JsonWriter.codec.encodeToString(BootstrapState.serializer(), state))
        tmp.renameTo(stateFile)
    }

    /** The layers still to install, in manifest order: the required ones, and L3 when wanted. */
    fun pendingLayers(wantL3: Boolean): List<Layer> {
        val state = loadState()
        return getManifest().layers.filter { (!it.optional || (wantL3 && it.id == "L3")) && !state.isCommitted(it) }
    }

    fun setL3Requested(requested: Boolean) = settings.setHistory(requested)

    /**
     * After an install was cut short, lets dpkg finish configuring the packages it left half done: whether there was
     * such an install to repair. A failed repair throws, with dpkg's exit code and output.
     */
    fun repairFailedPackages(): Boolean {
        val interrupted = loadState().inProgress ?: return false
        if (!File(app.paths.rootfsDir, "var/lib/dpkg/status").exists()) return false
        Log.i("Fox.boot", "repairing packages after the interrupted install of ${interrupted.layer}")
        val result = runInRootfs(listOf("dpkg", "--configure", "-a"), 600_000L)
        if (result.exitCode != 0) throw IOException("dpkg --configure -a failed with ${result.exitCode}: ${result.output}")
        return true
    }

    /** Stops every running chat runtime, since the base rootfs is about to change. */
    suspend fun waitForJobs() {
        val slots = jobs.slots.map { it as SlotClient }
        slots.filter { !it.state.value.done }.forEach { it.stop(null) }
        slots.forEach { slot -> withTimeoutOrNull(60_000L) { slot.state.first { it.done } } }
    }

    suspend fun installLayer(layer: Layer) {
        val paths = app.paths
        val space = app.space.checkSpace(layer.needBytes(layer.estimates.installedBytes))
        if (!space.enough) {
            status.update { ActionLambda(space, layer, null, 5).invoke(it) as UiState }
            throw IOException("not enough space for ${layer.id}")
        }
        writeState(loadState().copy(inProgress = InProgress(layer.id, layer.version, System.currentTimeMillis())))
        val total = layer.downloadBytes()
        setStep(layer, BootstrapTaskState.DOWNLOADING, 0L, total)
        val cache = File(paths.cacheDir, "artifacts").apply { mkdirs() }
        val downloader = FileDownloader(app, app.scope)
        val job = DownloadJob(coroutineContext)
        var done = 0L
        val files = layer.artifacts.map { artifact ->
            val file = artifact.file(cache)
            if (!file.exists()) download(downloader, artifact.urls, artifact.sha256, artifact.size, file, job) { d, _ ->
                setStep(layer, BootstrapTaskState.DOWNLOADING, done + d, total)
            }
            done += artifact.size
            file
        }
        setStep(layer, BootstrapTaskState.INSTALLING, 0L, total)
        val before = StorageMath.diskUsage(paths.rootfsDir)
        try {
            install(layer, files)
        } catch (e: Exception) {
            setStep(layer, BootstrapTaskState.FAILED, 0L, total)
            throw e
        }
        val state = loadState()
        val committed = CommittedLayer(layer.version, System.currentTimeMillis(), StorageMath.diskUsage(paths.rootfsDir) - before, layer.artifacts.map { it.sha256 })
        writeState(state.copy(layers = state.layers + (layer.id to committed), inProgress = null))
        files.forEach { it.delete() }
        setStep(layer, BootstrapTaskState.DONE, total, total)
    }

    /** Checks the installed rootfs: base files (H1), a shell (H2), the agent server (H7); saves the result. */
    fun checkServerHealth(): Boolean {
        val failed = ArrayList<String>()
        if (!File(app.paths.rootfsDir, "usr/bin/env").exists()) failed += "H1"
        else if (runInRootfs(listOf("/bin/sh", "-c", "true"), 60_000L).exitCode != 0) failed += "H2"
        else if (runInRootfs(listOf("/opt/opencode/1.18.34/opencode", "--version"), 120_000L).exitCode != 0) failed += "H7"
        writeState(loadState().copy(health = Health(System.currentTimeMillis(), failed)))
        return failed.isEmpty()
    }

    fun updateStatus(report: HealthReport) {
        status.update {
            it.copy(
                phase = BootstrapStatus.ERROR,
                message = AndroidContext.getFormattedString(R.string.boot_19, report.failed.joinToString(", ")),
                errorCode = if (report.onlyAgent) "E_AGENT" else "E_CORRUPT",
            )
        }
    }

    /** Works out the setup's state from the manifest and what is installed, unless a setup is running. */
    fun refresh() {
        if (status.value.phase == BootstrapStatus.RUNNING) return
        val manifest = try {
            getManifest()
        } catch (e: Exception) {
            status.value = UiState().copy(phase = BootstrapStatus.ERROR, message = AndroidContext.getFormattedString(R.string.boot_19, e.toString()), errorCode = "E_MANIFEST")
            return
        }
        val state = loadState()
        val wantL3 = settings.prefs.getBoolean("l3Requested", false)
        val shown = manifest.layers.filter { !it.optional || (wantL3 && it.id == "L3") }
        val pending = shown.filter { !state.isCommitted(it) }
        val requiredDone = manifest.layers.none { !it.optional && !state.isCommitted(it) }
        // A wanted optional layer (L3 once its licence is accepted) still to install asks for its consent first.
        val ready = requiredDone && pending.isEmpty() && state.health.failed.isEmpty()
        status.value = UiState().copy(
            phase = if (ready) BootstrapStatus.READY else BootstrapStatus.CONSENT,
            layers = shown.map { SetupStep(it.title, if (state.isCommitted(it)) BootstrapTaskState.DONE else BootstrapTaskState.PENDING, 0L, it.downloadBytes()) },
            planDownload = pending.sumOf { it.downloadBytes() },
            planInstalled = pending.sumOf { it.estimates.installedBytes },
            metered = app.getSystemService(ConnectivityManager::class.java).isActiveNetworkMetered,
            includeL3 = wantL3,
            onlyL3 = requiredDone && pending.isNotEmpty(),
        )
    }

    private fun setStep(layer: Layer, taskState: BootstrapTaskState, current: Long, total: Long) {
        status.update { ui ->
            val rows = ui.layers.map { it as SetupStep }
            val row = SetupStep(layer.title, taskState, current, total)
            val layers = if (rows.any { it.name == layer.title }) rows.map { if (it.name == layer.title) row else it } else rows + row
            ui.copy(layers = layers, step = layer.title)
        }
    }

    /** Downloads with up to five tries over the artifact's URLs, waiting for a usable network first. */
    private suspend fun download(downloader: FileDownloader, urls: List<String>, sha256: String, size: Long, file: File, job: DownloadJob, progress: ProgressListener) {
        var attempt = 0
        while (true) {
            awaitNetwork()
            try {
                runInterruptible(Dispatchers.IO) { downloader.download(urls[attempt % urls.size], sha256, size, file, progress, job) }
                return
            } catch (e: IOException) {
                if (e is InsufficientSpace || ++attempt >= 5) throw e
                Log.w("Fox.boot", "download of ${file.name} failed (try $attempt): ${e.message}")
                delay((e as? HttpStatusError)?.retryAfter?.let { it * 1000L } ?: FileDownloader.retryDelay(attempt))
            }
        }
    }

    private suspend fun awaitNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        while (true) {
            val caps = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
            val online = caps == null || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val metered = connectivity.isActiveNetworkMetered
            if (connectivity.activeNetwork != null && online && (!metered || settings.prefs.getBoolean("allowMetered", false))) {
                status.update { if (it.phase == BootstrapStatus.WAITING_NETWORK) it.copy(phase = BootstrapStatus.RUNNING) else it }
                return
            }
            status.update { it.copy(phase = BootstrapStatus.WAITING_NETWORK, metered = metered) }
            delay(5_000L)
        }
    }

    /** Unpacks the layer's archives (a "binary" layer's file is copied to its target) and installs its packages. */
    private suspend fun install(layer: Layer, files: List<File>) {
        val install = layer.install
        val rootfs = app.paths.rootfsDir
        val target = install.target?.let { File(rootfs, it.trimStart('/')) } ?: rootfs
        if (install.type == "binary") {
            target.parentFile?.mkdirs()
            files.first().copyTo(target, overwrite = true)
            target.setExecutable(true, false)
        } else {
            for (file in files) {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    StorageMath.extractTarArchive(file, target, install.stripComponents, { d, t -> setStep(layer, BootstrapTaskState.INSTALLING, d, t) }, cont)
                }
            }
        }
        if (install.aptPackages.isNotEmpty()) runStep(layer, "apt", listOf("apt-get", "install", "-y", "--no-install-recommends") + install.aptPackages)
        if (install.packages.isNotEmpty()) runStep(layer, "npm", listOf("npm", "install", "-g") + install.packages)
        if (install.sdkPackages.isNotEmpty()) runStep(layer, "sdkmanager", listOf("sdkmanager", "--sdk_root=${install.sdkRoot}") + install.sdkPackages)
    }

    private fun runStep(layer: Layer, tool: String, command: List<String>) {
        val result = runInRootfs(command, 3_600_000L)
        if (result.exitCode != 0) {
            val code = Ref.IntRef().apply { element = result.exitCode }
            status.update { ActionLambda(layer, tool, code, 4).invoke(it) as UiState }
            throw IOException("$tool failed with ${result.exitCode}: ${result.output}")
        }
    }

    /** Runs a command in the base rootfs, its output going to the setup's log. */
    private fun runInRootfs(command: List<String>, timeoutMs: Long): ProcessResult {
        val paths = app.paths
        val task = DownloadTask(command, ProcessUtil.defaultEnvironment(), "/root", paths.bindMounts(), null, null, null, paths.tmpDir)
        val onLine: (Any?) -> Any? = { line -> status.update { it.copy(log = (it.log + line).takeLast(50)) } }
        return ProotStartTask(app.runtime, task, timeoutMs, onLine, null).invokeSuspend(Unit) as ProcessResult
    }

    companion object {
        /** A byte count for people: "512 B", "1.5 KB", "2.0 GB" (1024-based). */
        @JvmStatic
        fun formatSize(bytes: Long): String {
            if (bytes < 1024) return "$bytes B"
            val units = arrayOf("KB", "MB", "GB", "TB")
            var value = bytes / 1024.0
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(java.util.Locale.ROOT, "%.1f %s", value, units[unit])
        }
    }
}
