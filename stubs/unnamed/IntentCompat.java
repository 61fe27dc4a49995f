package unnamed;

import android.content.Intent;

/**
 * Stand-in for AndroidX IntentCompat: the typed parcelable extra (API 33 and up here).
 */
public final class IntentCompat {
    private IntentCompat() {
    }

    public static Object getParcelable(Intent intent, String name, Class type) {
        // Always calls the typed Intent.getParcelableExtra, which exists only from API 33.
        // AndroidX IntentCompat checks the release and uses the untyped lookup with a class check
        // on older ones.
        return intent.getParcelableExtra(name, type);
    }
}
