package unnamed;

import android.view.View;
import android.view.Window;

/** Stands in for AndroidX's EdgeToEdgeBase: below API 30 nothing is changed. */
public class EdgeToEdgeApiBase implements EdgeToEdgeImpl {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    @Override
    public void a(Window window) {
    }
}
