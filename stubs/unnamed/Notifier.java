package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for AndroidX NotificationManagerCompat: posts through the platform NotificationManager.
 */
public final class Notifier {
    public final NotificationManager manager;

    public Notifier(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }

    public final void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
