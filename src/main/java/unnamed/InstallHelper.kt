/*
 * An object with a single action: it opens the system screen where the user can let this package
 * install apps, aimed at this app through a package: URI.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Installing an APK the agent built (DispatchLambda 13): the app may first need the user's leave to install apps. */
object InstallHelper {
    /** The helper itself, as its callers read it before a call. */
    @JvmStatic val state: InstallHelper get() = this

    /** Opens the system setting that lets this app install apps. */
    @JvmStatic fun requestInstallPermission(context: Context) {
        // NEW_TASK lets the call work from a context that is not an activity.
        context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
