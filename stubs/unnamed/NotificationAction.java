package unnamed;

import android.app.PendingIntent;

/**
 * Stand-in for AndroidX NotificationCompat.Action: a button's label and the intent it sends.
 */
public final class NotificationAction {
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(CharSequence title, PendingIntent intent) {
        this.title = title;
        this.intent = intent;
    }
}
