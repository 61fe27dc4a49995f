package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (one SharedPreferences file, picked by kind; kind 16 is the app's own) and the
 * setters the setup screens call.
 */
public final class SettingsHolder {
    public final SharedPreferences prefs;

    public SettingsHolder(Context context, byte kind) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Consent to download on a metered network (setup consent and resume buttons). */
    public final void setEnabled(boolean allowMetered) {
        prefs.edit().putBoolean("allowMetered", allowMetered).apply();
    }

    public final void setFlag(boolean allowMetered) {
        setEnabled(allowMetered);
    }

    /** Whether the optional Android SDK layer (L3) is wanted. */
    public final void setHistory(boolean l3Requested) {
        prefs.edit().putBoolean("l3Requested", l3Requested).apply();
    }
}
