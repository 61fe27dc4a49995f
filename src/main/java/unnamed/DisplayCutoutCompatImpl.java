/*
 * Window insets for platforms with a display cutout. It wraps the platform WindowInsets, returns
 * the platform cutout as a DisplayCutoutWrapper (or null when there is none), and rebuilds insets
 * with the cutout consumed. equals compares the platform, stable and consumed insets, while
 * hashCode uses only the platform insets. Equal objects always share platform insets, so the two
 * stay consistent.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutCompatImpl extends Api22Impl {

    public DisplayCutoutCompatImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }

    public DisplayCutoutCompatImpl(
            WindowInsetsCompat host, DisplayCutoutCompatImpl other) {
        super(host, other);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // The consumed insets are wrapped again with a null second argument.
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutWrapper getDisplayCutout() {
        DisplayCutout cutout = mPlatformInsets.getDisplayCutout();
        return cutout == null ? null : new DisplayCutoutWrapper(cutout);
    }

    @Override
    public int hashCode() {
        return mPlatformInsets.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutCompatImpl)) {
            return false;
        }
        DisplayCutoutCompatImpl other = (DisplayCutoutCompatImpl) o;
        return Objects.equals(mPlatformInsets, other.mPlatformInsets)
                && Objects.equals(mStableInsets, other.mStableInsets)
                && equalsValues(mConsumedInsets, other.mConsumedInsets);
    }
}
