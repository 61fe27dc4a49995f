/*
 * Hands window insets to InsetsImpl, either copied from another InsetsCompat or built from
 * platform WindowInsets.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsCompat extends InsetsImpl {
    public InsetsCompat(WindowInsetsCompat insetsCompat, InsetsCompat other) {
        super(insetsCompat, other);
    }

    public InsetsCompat(WindowInsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
}
