/*
 * Window insets layered on Api34Impl that answer bounding-rect queries for a compat inset type
 * mask. Each query converts the mask with InsetsTypeMapper.toPlatform and delegates to the wrapped
 * platform WindowInsets, while clearing display features does nothing. An instance can be built
 * from another instance or from raw platform insets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class WindowFeaturesInsets extends Api34Impl {
    public WindowFeaturesInsets(WindowInsetsCompat windowInsetsCompat, WindowFeaturesInsets windowFeaturesInsets) {
        super(windowInsetsCompat, windowFeaturesInsets);
    }

    public WindowFeaturesInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public void clearDisplayFeatures() {
    }

    @Override
    public List<Rect> getBoundingRects(int i) {
        return this.platformInsets.getBoundingRects(InsetsTypeMapper.toPlatform(i));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        // Unlike getBoundingRects, this also returns rects for insets that are currently hidden.
        return this.platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypeMapper.toPlatform(i));
    }
}
