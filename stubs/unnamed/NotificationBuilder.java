package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX NotificationCompat.Builder: the fields the app sets (small icon through
 * {@code notification.icon}, title, text, tap intent, group, actions, silent, flags), built into a
 * platform Notification.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public String groupKey;
    public boolean silent;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Like NotificationCompat, texts are cut to 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public static CharSequence limitText(CharSequence text) {
        return limitLength(text);
    }

    public final void addFlag(int flag) {
        notification.flags |= flag;
    }

    public final void setFlag(int flag) {
        addFlag(flag);
    }

    public final Notification build() {
        // Notification.Builder(Context, String) exists only from API 26, while
        // NotificationCompat.Builder also builds on older releases.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setGroup(groupKey);
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(null, action.title, action.intent).build());
        }
        // Below API 31 the silent flag is dropped here, while NotificationCompat also mutes sound
        // and vibration itself on older releases.
        if (silent && Build.VERSION.SDK_INT >= 31) builder.setSilent(true);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
