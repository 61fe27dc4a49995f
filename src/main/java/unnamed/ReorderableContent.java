/*
 * Only a static entry point exists: the private constructor prevents instances, and render returns
 * at once with every argument untouched.
 */
package unnamed;

import java.util.List;

/**
 * A reorderable list's content as DispatchLambda2's kind 1 restarts it, with its state. Nothing builds that kind
 * and the list it drew is not in the sources, so it draws nothing.
 */
public final class ReorderableContent {
    private ReorderableContent() {
    }

    public static void render(ReorderState state, List contentPadding, Composer composer, int changed) {
    }
}
