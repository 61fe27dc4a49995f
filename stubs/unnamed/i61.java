package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope (S is roundToPx, j0 is layout); nothing measures here, so these are for code that is kept, not run. */
public interface i61 {
    int S(float dp);

    Object j0(int width, int height, Map alignmentLines, Function1 placementBlock);
}
