package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stands in for the empty alignment-line map that Compose's layout() takes by default. */
public final class Placement {
    public static final Map none = Collections.emptyMap();

    private Placement() {
    }
}
