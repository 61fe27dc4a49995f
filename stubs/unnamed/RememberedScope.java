package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's SaveableStateHolder (rememberSaveableStateHolder): the content of each key
 * is composed in a group of that key, so each key keeps its own remembered state while it stays.
 */
public final class RememberedScope {
    public void provide(Object key, Function2 content, Composer composer, int changed) {
        // Compose's SaveableStateHolder also gives the content a saveable state registry and saves
        // its state when the key leaves; neither happens here.
        composer.startMovableGroup(-1198538093, key);
        content.invoke(composer, 0);
        composer.endMovableGroup();
    }
}
