/*
 * Four constants hold one empty List instance from Kotlin's emptyList, so all of them are
 * identical and callers may use any name.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty list (kotlin.collections.EmptyList), under the names its callers use.
 */
public final class Default {
    public static final List EMPTY_LIST = CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY_LIST;
    public static final List EMPTY = EMPTY_LIST;
    public static final List empty = EMPTY_LIST;

    private Default() {
    }
}
