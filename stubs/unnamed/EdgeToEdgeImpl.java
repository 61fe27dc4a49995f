package unnamed;

import android.view.View;
import android.view.Window;

/** Stands in for AndroidX's EdgeToEdgeImpl (a is adjustLayoutInDisplayCutoutMode). */
public interface EdgeToEdgeImpl {
    void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    void a(Window window);
}
