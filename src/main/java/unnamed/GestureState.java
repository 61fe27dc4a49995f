/*
 * Bundles the callbacks, an Android GestureDetector whose GestureListener is handed this object,
 * and mutable pointerCount and scrolling fields, which start at zero and false.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureState {
    public final GestureCallbacks callbacks;
    public final GestureDetector detector;
    public int pointerCount;
    public boolean scrolling;

    public GestureState(Context context, GestureCallbacks gestureCallbacks) {
        this.callbacks = gestureCallbacks;
        this.pointerCount = 0;
        this.detector = new GestureDetector(context, new GestureListener(this));
    }
}
