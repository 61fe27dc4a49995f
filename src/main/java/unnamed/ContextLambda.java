/*
 * Runs one setup-screen action from a stored context and kind: opening a system settings screen or
 * starting the bootstrap service again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dev.fox.opencode.bootstrap.BootstrapService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The setup screen's buttons that need only a context: kind 8 opens the network settings (waiting for a network),
 * 12 the app's settings (blocked by a system setting); 9-11 run the setup again (after freeing space, after an
 * error, when paused).
 */
public final class ContextLambda implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextLambda(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not
            // an activity.
            context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (kind == 12) {
            // The package URI names this app, so the settings screen opens on its own details
            // page.
            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Every kind other than 8 and 12 starts the bootstrap service, not only 9 to 11.
            BootstrapService.start(context);
        }
        return Unit.INSTANCE;
    }
}
