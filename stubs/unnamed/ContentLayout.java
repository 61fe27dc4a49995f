package unnamed;

import android.view.ViewGroup;

/** Stands in for activity-compose's DefaultActivityContentLayoutParams. */
public final class ContentLayout {
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentLayout() {
    }
}
