/*
 * Runs a callback once, on the next pre-draw pass, then unregisters itself from the tree observer
 * and the view's attach events. Detaching the view unregisters it the same way without running the
 * callback. On attach the stored observer is replaced, because a view's tree observer can change
 * when it joins a window.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTreeObserver observer;
    public final DrawCallback callback;
    public final View view;

    public PreDrawOnceListener(View view, DrawCallback callback) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.callback = callback;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // A dead observer cannot be changed, so removal falls back to the view's current observer.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        this.callback.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        View target = this.view;
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            target.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        target.removeOnAttachStateChangeListener(this);
    }
}
