package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update

/**
 * The binding to one slot service: on connect it hands the messenger to the client, wakes the
 * callers waiting in connect() and asks for a status report (message 1); on disconnect (the slot
 * process died) the slot reads as stopped until the service is back.
 */
class SlotConnection(private val client: SlotClient) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        client.serviceMessenger = Messenger(service)
        client._state.update { it.copy(connected = true) }
        val waiting = synchronized(client.waiters) { ArrayList(client.waiters).also { client.waiters.clear() } }
        waiting.forEach { if (it.isActive) it.resume(Unit) }
        client.send(1, Bundle())
        Log.i("Fox.slotc", "slot ${client.slotIndex} connected")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.serviceMessenger = null
        client._state.update { it.copy(connected = false, phase = "stopped", port = -1, password = null, active = false) }
        Log.i("Fox.slotc", "slot ${client.slotIndex} disconnected")
    }
}
