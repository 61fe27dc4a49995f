/*
 * When the animation ends, forces the host's fraction to 1.0 so it settles at its end state, then
 * hands the host and view to InsetsAnimationHelper.endAnimation for the remaining teardown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeEndListener extends AnimatorListenerAdapter {
    public final InsetsAnimationCompat host;
    public final View view;

    public FadeEndListener(InsetsAnimationCompat host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        InsetsAnimationCompat host = this.host;
        host.impl.setFraction(1.0F);
        InsetsAnimationHelper.endAnimation(host, this.view);
    }
}
