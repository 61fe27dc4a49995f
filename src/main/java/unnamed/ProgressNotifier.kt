/*
 * Turns each bootstrap status update into a foreground notification. The first task that is
 * neither DONE nor PENDING supplies the text prefix and the progress. Updates are skipped when the
 * text and percent key matches the last posted key in persistentState. Posts are spaced at least
 * one second apart using the timestamp kept in timing. The service's wake lock is released while
 * waiting for network or space and is re-acquired otherwise.
 */
package unnamed

import android.app.NotificationManager
import android.os.SystemClock
import dev.fox.opencode.bootstrap.BootstrapService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ProgressNotifier(
    private val scope: CoroutineScope,
    private val persistentState: MutableStateFlow<String?>,
    private val timing: MutableStateFlow<Long>,
    private val service: BootstrapService,
) {

    suspend operator fun invoke(state: BootstrapStatusHolder) {
        // WakeLock freigeben, solange auf Netzwerk oder Speicherplatz gewartet wird, sonst halten
        val isRetrying = state.status == BootstrapStatus.WAITING_NETWORK ||
                state.status == BootstrapStatus.NEED_SPACE
        try {
            if (isRetrying && service.wakeLock?.isHeld == true) {
                service.wakeLock?.release()
            } else if (!isRetrying && service.wakeLock?.isHeld == false) {
                // The acquire timeout is 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
                service.wakeLock?.acquire(60 * 60 * 1000L)
            }
        } catch (_: Throwable) {
            // WakeLock darf nie crashen
        }

        val activeTask = state.tasks.find {
            it.state != BootstrapTaskState.DONE && it.state != BootstrapTaskState.PENDING
        }

        val text = when (activeTask) {
            null -> state.message
            else -> "${activeTask.name}: ${state.message}"
        }

        val progress = activeTask?.total ?: 0L
        // The percent uses integer division, so a task at 30 of 120 gives 30 × 100 / 120 = 25.
        // With no active task or a non-positive total it is −1, and the key is text|−1.
        val progressPercent = when {
            progress <= 0 -> -1L
            else -> (activeTask?.current ?: 0L) * 100 / progress
        }
        val progressKey = "$text|$progressPercent"

        // Nur updaten wenn sich etwas änderte UND 1 Sekunde vergangen ist
        if (progressKey == persistentState.value) return
        // If the last post was 400 ms ago, this suspends for the remaining 600 ms. The key is not
        // checked again after the delay.
        val elapsed = SystemClock.elapsedRealtime() - timing.value
        val minInterval = 1000L // 1 Sekunde Minimum
        if (elapsed < minInterval) delay(minInterval - elapsed)

        // Direkt notify aufrufen
        val n = service.buildNotification(text, activeTask?.current ?: 0L, activeTask?.total ?: 0L)
        // The stopped check and notify run together under service.notificationLock, so code
        // holding that lock never sees a post in between.
        synchronized(service.notificationLock) {
            if (!service.stopped) {
                service.getSystemService(NotificationManager::class.java).notify(1001, n)
            }
        }
        // The key and timestamp are stored only after a post attempt, even when the service was
        // stopped and nothing was shown.
        persistentState.value = progressKey
        timing.value = SystemClock.elapsedRealtime()
    }
}
