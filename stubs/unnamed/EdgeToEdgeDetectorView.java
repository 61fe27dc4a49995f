package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Stands in for AndroidX's edge-to-edge detector view: sets the bars up again when the configuration (dark mode) changes. */
public final class EdgeToEdgeDetectorView extends View {
    private final Runnable setUp;

    public EdgeToEdgeDetectorView(Runnable setUp, Context context) {
        super(context);
        this.setUp = setUp;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setUp.run();
    }
}
