/*
 * getStreamList reads the standard shared-content key as a list of Uri. Both methods return null
 * when the extra is absent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** AndroidX core's IntentCompat as MainActivity calls it on API 34 and later: typed parcelable extras. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Object getParcelable(Intent intent, String name, Class type) {
        return intent.getParcelableExtra(name, type);
    }

    public static ArrayList getStreamList(Intent intent) {
        return intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
    }
}
