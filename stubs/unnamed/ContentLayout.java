package unnamed;

import android.view.ViewGroup;

/** Stands in for activity-compose's DefaultActivityContentLayoutParams. */
public final class ContentLayout {
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentLayout() {
    }

    /** A Material surface's content layout (compile-only: ContentLambda2, which nothing here builds). */
    public static void render(ComposableLambda painter, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 vignette, TextLayoutParams shapeData, long borderWidth, long cornerRadius, Composer composer, int changed) {
    }
}
