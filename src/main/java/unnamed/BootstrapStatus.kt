package unnamed

/**
 * The setup's phases, in the order the setup screen switches on: checking what is installed,
 * installing, waiting for the user's consent to download, blocked by a system setting, paused,
 * waiting for a network, short of space, failed, and ready.
 */
enum class BootstrapStatus { CHECKING, RUNNING, CONSENT, BLOCKED, PAUSED, WAITING_NETWORK, NEED_SPACE, ERROR, READY }

/** Where one layer of the setup stands. */
enum class BootstrapTaskState { PENDING, DOWNLOADING, INSTALLING, DONE, FAILED }

/** One row of the setup's progress: a layer's title, its state and its progress in bytes. */
data class SetupStep(
    @JvmField val name: String,
    @JvmField val state: BootstrapTaskState,
    @JvmField val current: Long = 0L,
    @JvmField val total: Long = 0L,
)

/** A failed health check: the ids of the checks that failed and whether only the agent server's check (H7) failed. */
data class HealthReport(@JvmField val failed: List<String>, @JvmField val onlyAgent: Boolean)

/** The setup state under the name the notifier uses; its phase is also read as status, its layer rows as tasks. */
typealias BootstrapStatusHolder = UiState

val UiState.status: BootstrapStatus get() = phase

val UiState.tasks: List<SetupStep> get() = layers.map { it as SetupStep }

/** copy() with named arguments for Kotlin callers of the Java UiState. */
fun UiState.copy(
    phase: BootstrapStatus = this.phase,
    layers: List<*> = this.layers,
    step: String = this.step,
    message: String? = this.message,
    errorCode: String? = this.errorCode,
    planDownload: Long = this.planDownload,
    planInstalled: Long = this.planInstalled,
    metered: Boolean = this.metered,
    shortfall: Long = this.shortfall,
    reserve: Long = this.reserve,
    log: List<*> = this.log,
    includeL3: Boolean = this.includeL3,
    onlyL3: Boolean = this.onlyL3,
    repairAttempted: Boolean = this.repairAttempted,
): UiState = UiState(phase, layers, step, message, errorCode, planDownload, planInstalled, metered, shortfall, reserve, log, includeL3, onlyL3, repairAttempted)
