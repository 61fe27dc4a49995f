package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope; nothing measures here, so these are for code that is kept, not run. */
public interface MeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Map alignmentLines, Function1 placementBlock);
}
