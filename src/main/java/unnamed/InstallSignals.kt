/*
 * Process-wide install state that the installer and the screen share: two state flows that start
 * as null and a flag that starts as false. The three aliases point at the same objects, so a write
 * through any name is seen through all of them.
 */
package unnamed

import android.content.Intent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What an APK install tells the screen: its status messages, the installer's confirmation intent
 * to start, and whether an install is under way (one at a time). The other fields are the same
 * flows under the names their readers use.
 */
object InstallSignals {
    @JvmField val messages = MutableStateFlow<String?>(null)
    @JvmField val intents = MutableStateFlow<Intent?>(null)
    @JvmField val installing = AtomicBoolean(false)
    @JvmField val statusFlow = messages
    @JvmField val errorMessage = messages
    @JvmField val pendingIntent = intents
}
