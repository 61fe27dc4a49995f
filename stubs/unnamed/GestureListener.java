package unnamed;

import android.view.GestureDetector;

/** Stands in for the GestureDetector listener of a gesture state; it hands on no event here. Compile-only. */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureState state;

    public GestureListener(GestureState state) {
        this.state = state;
    }
}
