package unnamed;

import android.os.Bundle;

/** Stands in for AndroidX's BundleCompat.getParcelable as the activity result registry uses it. */
public final class BundleHelpers {
    private BundleHelpers() {
    }

    public static Object lookup(String key, Bundle bundle) {
        // No class check, unlike BundleCompat.getParcelable.
        return bundle.getParcelable(key);
    }
}
