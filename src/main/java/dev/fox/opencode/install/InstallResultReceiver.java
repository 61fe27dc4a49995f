/*
 * Handles broadcasts carrying the INSTALL_RESULT action and ignores every other action. It turns
 * the package installer's status extra into a localized message on InstallSignals.messages. When
 * the installer needs the user to confirm, the nested confirmation intent goes on
 * InstallSignals.intents along with a message.
 */
package dev.fox.opencode.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import dev.fox.opencode.R;

import unnamed.AppContext;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.InstallSignals;
import unnamed.IntentCompat;
import unnamed.Intrinsics;

public final class InstallResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), "dev.fox.opencode.INSTALL_RESULT")) return;
        MutableStateFlow messages = InstallSignals.messages;
        // A missing status defaults to 1, which has no branch of its own, so it falls through to
        // the generic message at the end.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        String msg = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
        Log.i("Fox.install", "status=" + status + " msg=" + msg);
        // The codes follow PackageInstaller: 0 success, 2 blocked, 3 aborted, 5 conflict, 7
        // incompatible, and -1 pending user action.
        if (status == 0) {
            messages.setValue(AppContext.getString(R.string.inst_7));
        } else if (status == 2) {
            messages.setValue(AppContext.getString(R.string.inst_9));
        } else if (status == 3) {
            messages.setValue(AppContext.getString(R.string.inst_8));
        } else if (status == 5) {
            messages.setValue(AppContext.getString(R.string.inst_10));
        } else if (status == 7) {
            messages.setValue(AppContext.getString(R.string.inst_11));
        } else if (status == -1) {
            // the installer needs user confirmation; pass its intent on
            Intent confirm;
            // On API 34 and up the typed parcelable lookup is used. Older releases read the
            // untyped extra and keep it only if it is an Intent.
            if (Build.VERSION.SDK_INT >= 34) {
                confirm = (Intent) IntentCompat.getParcelable(intent, "android.intent.extra.INTENT", Intent.class);
            } else {
                Object extra = intent.getParcelableExtra("android.intent.extra.INTENT");
                confirm = extra instanceof Intent ? (Intent) extra : null;
            }
            // With no confirmation intent attached, neither flow is changed.
            if (confirm != null) {
                InstallSignals.intents.setValue(confirm);
                messages.setValue(AppContext.getString(R.string.inst_6));
            }
        } else {
            // Codes without their own string, such as 1, 4 or 6, show the installer's message, or
            // the bare number when no message came.
            messages.setValue(AppContext.formatString(R.string.inst_12, msg == null ? status : msg));
        }
    }
}
