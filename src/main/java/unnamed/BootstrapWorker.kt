/*
 * Runs the bootstrap sequence through a Bootstrapper: it repairs packages, picks the pending
 * layers, records consent, installs the layers, checks server health and reports each phase in the
 * shared status flow. Failures inside the main try become PAUSED or ERROR status, and cancellation
 * is rethrown. The other methods are small coroutine helpers: a five-second install loop, running
 * a flow in the caller's context or another one, joining a job before running a block, and
 * wrapping an action in before and after hooks.
 */
package unnamed

import android.util.Log
import dev.fox.opencode.R
import dev.fox.opencode.core.Consent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BootstrapWorker(private val bootstrapper: Bootstrapper) {
    suspend fun runBootstrap() {
        val boot = bootstrapper
        // Failures up to the RUNNING update propagate to the caller unchanged.
        boot.repairFailedPackages()
        var state = boot.loadState()
        // L3 counts as wanted when the flag is set or a stored in-progress install is for L3, so
        // an interrupted L3 install is still picked up.
        val wantL3 = boot.settings.prefs.getBoolean("l3Requested", false) ||
            state.inProgress?.layer == "L3"
        val layers = boot.pendingLayers(wantL3)
        // State is read again here so the consent check uses what is stored now, not the snapshot
        // taken before pendingLayers.
        state = boot.loadState()
        val consented = state.consent?.layers.orEmpty()
        // Record fresh consent when none exists or a pending layer is not yet covered by it.
        if (
            state.consent == null ||
            (layers.isNotEmpty() && layers.any { it.id !in consented })
        ) {
            // Example: stored consent covers [L1] and layers are [L1, L2], so L2 is missing and
            // consent is rewritten for both, with sizeBytes the sum of their download sizes. With
            // stored consent and no layers, nothing is written.
            boot.writeState(
                state.copy(
                consent = Consent(
                    timestamp = System.currentTimeMillis(),
                    layers = layers.map { it.id },
                    sizeBytes = layers.sumOf { it.downloadBytes() },
                    onMetered = boot.settings.prefs.getBoolean("allowMetered", false)
                )
            )
            )
        }
        // Message and errorCode from an earlier run are cleared so the new run starts from a blank
        // report.
        boot.status.update { it.copy(phase = BootstrapStatus.RUNNING, message = null, errorCode = null) }
        try {
            if (layers.isNotEmpty()) {
                boot.waitForJobs()
                // Layers are installed one after another in list order, and only after waitForJobs
                // returns.
                layers.forEach { boot.installLayer(it) }
            }
            boot.status.update { it.copy(message = AndroidContext.getString(R.string.boot_14)) }
            // If the health check fails, the failed ids go into the report and the method returns
            // without reaching READY. The flag is true only when every failed id is "H7", and also
            // when the list is empty.
            if (!withContext(Dispatchers.IO) { boot.checkServerHealth() }) {
                val failed = boot.loadState().health.failed
                boot.updateStatus(HealthReport(failed, failed.all { it == "H7" }))
                return
            }
            if (
                boot.settings.prefs.getBoolean("l3Requested", false) &&
                boot.loadState().isCommitted(boot.getManifest().layer("L3"))
            ) {
                // The request flag is cleared once L3 is committed, so later runs do not ask for
                // L3 again.
                boot.setL3Requested(false)
            }
            boot.status.update {
                it.copy(
                    phase = BootstrapStatus.READY,
                    message = AndroidContext.getString(R.string.boot_17)
                )
            }
        } catch (ce: CancellationException) {
            boot.status.update {
                it.copy(
                    phase = BootstrapStatus.PAUSED,
                    message = AndroidContext.getString(R.string.boot_18)
                )
            }
            // The cancellation is rethrown after PAUSED is set so that the coroutine still ends as
            // cancelled.
            throw ce
        } catch (e: Exception) {
            Log.e("Fox.boot", "bootstrap failed", e)
            val current = boot.status.value
            // An ERROR or NEED_SPACE phase that is already set is kept, not replaced by the
            // generic install failure.
            if (current.phase != BootstrapStatus.ERROR && current.phase != BootstrapStatus.NEED_SPACE) {
                boot.status.update {
                    it.copy(
                        phase = BootstrapStatus.ERROR,
                        message = AndroidContext.getFormattedString(R.string.boot_19, e.message),
                        errorCode = "E_INSTALL_FAILED"
                    )
                }
            }
        }
    }

    // Repeats the install pass every five seconds until cancelled.
    suspend fun runInstallLoop(
        repo: ModelRepository,
        store: StateSetter,
        wire: StateSetter
    ) {
        while (true) {
            withContext(Dispatchers.IO) {
                InstallApkCoroutine(repo, store, wire, null)
            }
            delay(5000)
        }
    }

    suspend fun runStep(scope: Flow<Any?>, step: CoroutineContext, sink: FlowCollector<Any?>) {
        // With an empty context the flow is collected straight into the sink in the caller's
        // context, and no context switch happens.
        if (step == EmptyCoroutineContext) {
            scope.collect(sink)
        } else {
            withContext(step) {
                UpdateCoroutine(scope, sink, null, 4)
            }
        }
    }

    suspend fun runDispatch(
        holder: CoroutineScope,
        key: Job,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // join waits for the job to finish in any way; it throws only if the calling coroutine is
        // cancelled.
        key.join()
        block(holder)
    }

    suspend fun runChain(chain: EffectChain, action: ViewTreeChain) {
        // before runs inside the try, so after still runs if before or the action throws.
        try {
            chain.before?.invoke()
            action.execute(chain)
        } finally {
            chain.after?.invoke()
        }
    }
}
