package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** Stands in for AndroidX's EdgeToEdgeApi35: also lays out into the display cutout always. */
public final class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    public void a(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
