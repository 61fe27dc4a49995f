package unnamed;

import android.os.Bundle;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Stands in for AndroidX's ActivityResultRegistry as a type (ResultRegistry extends it): its handlers, pending results, saved results and key check. */
public abstract class Controller {
    public final HashMap<String, Entry> handlers = new HashMap<>();
    public final LinkedHashMap<String, Object> pending = new LinkedHashMap<>();
    public final Bundle bundle = new Bundle();

    public abstract void check(String key);
}
