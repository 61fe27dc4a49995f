/*
 * Marks an install session as needing no user action. The setter exists only from API 31, so
 * callers must check the version first.
 */
package unnamed;

import android.content.pm.PackageInstaller;

/** The package-installer session options of API 31 and later: the app's own installs need no extra user action where the system allows it. */
public final class InstallPolicy {
    private InstallPolicy() {
    }

    public static void applyCompat(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
