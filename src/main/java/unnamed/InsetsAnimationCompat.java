/*
 * Picks an insets-animation implementation by platform level. On API 30 and above it wraps a
 * platform animation and registers callbacks directly on the view. Below that it uses
 * AnimationUtils and keeps the callback in a view tag, installing it as the view's apply-insets
 * listener only when no other dispatch is set up.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import dev.fox.opencode.R;

public final class InsetsAnimationCompat {
    public InsetsAnimationImpl impl;

    public InsetsAnimationCompat(final int n, final Interpolator interpolator, final long n2) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Impl30(ApiHelper.createInsetsAnimation(n, interpolator, n2));
            return;
        }
        this.impl = new AnimationUtils(n, interpolator, n2);
    }

    public static void setInsetsAnimationCallback(final View view, final InsetsAnimationCallback insetsAnimationCallback) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Callback use;
            if (insetsAnimationCallback != null) {
                use = new Api30Callback(insetsAnimationCallback);
            }
            else {
                use = null;
            }
            // A null callback is passed through as well, so a later call with null replaces the
            // earlier registration.
            view.setWindowInsetsAnimationCallback(use);
            return;
        }
        final PathInterpolator default_INTERPOLATOR = AnimationUtils.DEFAULT_INTERPOLATOR;
        CompatCallback compat_Callback;
        if (insetsAnimationCallback != null) {
            compat_Callback = new CompatCallback(view, insetsAnimationCallback);
        }
        else {
            compat_Callback = null;
        }
        // The tag is written even when the callback is null, so the stored compat callback is
        // always the one from the latest call.
        view.setTag(R.id.tag_window_insets_animation_callback, compat_Callback);
        // The view becomes the callback's apply-insets listener only when neither the
        // compat-dispatch tag nor the apply-window-listener tag is set, so an existing listener is
        // not replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(compat_Callback);
            }
        }
    }
}
