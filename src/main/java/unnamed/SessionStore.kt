/*
 * Checks for an app update at most once every 24 hours, when the updateCheck preference allows it,
 * using an OkHttp client with 15-second connect and 60-second read timeouts. A found release is
 * published on updateFlow unless its versionCode was skipped. Install progress is held separately
 * on statusFlow. dismissUpdate clears the offer only in memory, while skipUpdate also stores the
 * version in preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient

class SessionStore(private val context: Context, private val preferences: SettingsHolder) {

    private val client =
        OkHttpClient.Builder().apply {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
        }.build()

    private val mutableUpdate = MutableStateFlow<Any?>(null)
    val updateFlow: StateFlow<Any?> = mutableUpdate

    private val mutableStatus = MutableStateFlow<UpdateStatus>(UpdateStatus.Idle)
    val statusFlow: StateFlow<UpdateStatus> = mutableStatus

    private val checking = AtomicBoolean(false)

    suspend fun checkForUpdate() {
        val prefs = preferences.prefs as SharedPreferences
        if (!prefs.getBoolean("updateCheck", true)) return
        // With no stored check the default 0 makes this the current time, so the first call always
        // proceeds. The 24-hour limit is 86,400,000 ms.
        val lastCheck = System.currentTimeMillis() - prefs.getLong("updateLastCheck", 0)
        if (lastCheck < 24 * 60 * 60 * 1000) return // 24h Intervall
        try {
            val release: MessageRequest? = withContext(Dispatchers.IO) {
                UpdateChecker.check(false, client)
            }
            // The default of −1 means any release is offered unless the user has skipped that
            // versionCode.
            if (release != null && release.versionCode != prefs.getLong("updateSkipped", -1L)) mutableUpdate.value = UpdateEvent(release)
            // The timestamp is written only after a successful check. A thrown error is swallowed
            // before this line, so the next call tries again.
            prefs.edit().putLong("updateLastCheck", System.currentTimeMillis()).apply()
        } catch (_: Throwable) {}
    }

    companion object

    /** Home's update banner, Later: the offered update is put away until the next check offers it again. */
    fun dismissUpdate() {
        // Preferences are untouched, so the same release can be published again once
        // checkForUpdate's 24-hour gate opens.
        mutableUpdate.value = null
    }

    /** Where the install of the offered update stands (ContinuationLambda 19 reports it). */
    fun setUpdateStatus(status: UpdateStatus) {
        mutableStatus.value = status
    }

    /** Skip: the offered version is put away and not offered again. */
    fun skipUpdate() {
        // When nothing is offered, this returns without writing preferences.
        val update = mutableUpdate.value as? UpdateEvent ?: return
        (preferences.prefs as SharedPreferences).edit().putLong("updateSkipped", update.info.versionCode).apply()
        mutableUpdate.value = null
    }
}
