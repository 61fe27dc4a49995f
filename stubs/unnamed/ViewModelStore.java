package unnamed;

import java.util.LinkedHashMap;

/** Stands in for AndroidX's ViewModelStore: the view models of an owner by key, cleared when it goes for good. */
public final class ViewModelStore {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public void clear() {
        map.clear();
    }
}
