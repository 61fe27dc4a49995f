/*
 * Version-aware wrapper around platform window insets that delegates everything to one
 * implementation object chosen by the running SDK level. Building from platform insets picks the
 * newest implementation the device allows. The copy constructor instead picks the implementation
 * that matches the source's type, then calls attachTo on the source's implementation with the new
 * wrapper. toWindowInsetsCompat adds root-view details when the view is attached, and equality and
 * hashing delegate to the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    /**
     * Chosen once in the static block: SDK 34 and up, and 30 to 33, use per-version singletons,
     * while older levels use the base EMPTY.
     */
    public static WindowInsetsCompat EMPTY;
    public final WindowInsetsImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            EMPTY = Api34Impl.INSTANCE;
        } else if (Build.VERSION.SDK_INT >= 30) {
            EMPTY = Api30Impl.INSTANCE;
        } else {
            EMPTY = WindowInsetsImpl.EMPTY;
        }
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Thresholds are checked newest first. For example, SDK 32 fails the 35 and 34 checks and
        // gets Api31Impl, and anything below 30 gets Api20Impl.
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new WindowFeaturesInsets(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new Api34Impl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new Api31Impl(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Api30Impl(this, windowInsets);
        } else {
            this.impl = new Api20Impl(this, windowInsets);
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsImpl windowInsetsImpl;
        if (windowInsetsCompat != null) {
            WindowInsetsImpl other = windowInsetsCompat.impl;
            // A copy keeps a versioned type only when both the device level and the source's type
            // allow it.
            if (Build.VERSION.SDK_INT >= 35 && (other instanceof WindowFeaturesInsets)) {
                windowInsetsImpl = new WindowFeaturesInsets(this, (WindowFeaturesInsets) other);
            } else if (Build.VERSION.SDK_INT >= 34 && (other instanceof Api34Impl)) {
                windowInsetsImpl = new Api34Impl(this, (Api34Impl) other);
            } else if (Build.VERSION.SDK_INT >= 31 && (other instanceof Api31Impl)) {
                windowInsetsImpl = new Api31Impl(this, (Api31Impl) other);
            } else if (Build.VERSION.SDK_INT < 30 || !(other instanceof Api30Impl)) {
                // The first matching instanceof wins, so the order of these checks matters if any
                // of these types extends another.
                if (other instanceof Api20Impl) {
                    windowInsetsImpl = new Api20Impl(this, (Api20Impl) other);
                } else if (other instanceof DisplayCutoutCompatImpl) {
                    windowInsetsImpl = new DisplayCutoutCompatImpl(this, (DisplayCutoutCompatImpl) other);
                } else if (other instanceof Api22Impl) {
                    windowInsetsImpl = new Api22Impl(this, (Api22Impl) other);
                } else if (other instanceof Api29Impl) {
                    windowInsetsImpl = new Api29Impl(this, (Api29Impl) other);
                } else {
                    // A source of none of the listed types produces a bare WindowInsetsImpl.
                    WindowInsetsImpl windowInsetsImpl2 = new WindowInsetsImpl(this);
                    windowInsetsImpl = windowInsetsImpl2;
                }
            } else {
                windowInsetsImpl = new Api30Impl(this, (Api30Impl) other);
            }
            this.impl = windowInsetsImpl;
            // Once this wrapper has its implementation, the source's implementation is given this
            // wrapper through attachTo.
            other.attachTo(this);
            return;
        }
        // A null source produces a bare WindowInsetsImpl.
        this.impl = new WindowInsetsImpl(this);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        // Null insets fail immediately through requireNonNull.
        WindowInsetsCompat ofWindow = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(windowInsets));
        // Root insets, root view and system UI visibility are filled in only for a view attached
        // to a window; otherwise they are left unset.
        if (view != null && view.isAttachedToWindow()) {
            WindowInsetsCompat rootWindowInsets = ViewUtils.getRootWindowInsets(view);
            ofWindow.impl.setRootWindowInsets(rootWindowInsets);
            View rootView = view.getRootView();
            ofWindow.impl.setRootView(rootView);
            ofWindow.impl.setRoot(rootView);
            // Called after the root insets and root view have been stored, and before the
            // visibility is set.
            ofWindow.impl.computeSystemWindowInsets();
            ofWindow.impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return ofWindow;
    }

    public static Insets insetInsets(Insets insets, int i, int i2, int i3, int i4) {
        // Each side is reduced by its amount and clamped at zero. For example, left 10 inset by 15
        // becomes 0, and top 20 inset by 5 becomes 15.
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        // Returns the same instance only when every clamped side equals its original value;
        // otherwise a new Insets is built.
        return (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) ? insets : Insets.create(max, max2, max3, max4);
    }

    public final WindowInsets toWindowInsets() {
        // Only an Api29Impl, or a subclass of it, yields platform insets; any other implementation
        // returns null.
        if (this.impl instanceof Api29Impl) {
            Api29Impl api29Impl = (Api29Impl) this.impl;
            return api29Impl.platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WindowInsetsCompat) && Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl == null ? 0 : this.impl.hashCode();
    }
}
