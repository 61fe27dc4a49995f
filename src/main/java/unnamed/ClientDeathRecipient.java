/*
 * Registered as a binder death recipient, it clears SlotService's clientMessenger when the linked
 * process dies.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

/**
 * Forgets the main process's messenger when that process dies, so the slot stops sending to it.
 */
public final class ClientDeathRecipient implements IBinder.DeathRecipient {
    public final SlotService service;
    public final Messenger messenger;

    public ClientDeathRecipient(SlotService service, Messenger messenger) {
        this.service = service;
        this.messenger = messenger;
    }

    @Override
    public void binderDied() {
        // Compared by reference, so a messenger registered after this one is left in place; only
        // the one this recipient was made for is cleared.
        if (service.clientMessenger == messenger) {
            service.clientMessenger = null;
        }
    }
}
