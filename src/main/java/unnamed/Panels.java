/*
 * Wraps composable content in one layout node: begin opens it, content composes inside with
 * changed flags 0, and finish closes it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A panel composable (its restart lambda is ComposeLambda 6, which nothing builds): a node around its content. */
public final class Panels {
    private Panels() {
    }

    public static void panel(PanelState state, PanelConfig config, Function2 content, Composer composer, int changed) {
        LayoutNode.begin(composer, 1962838110, null, null);
        content.invoke(composer, 0);
        LayoutNode.finish(composer);
    }
}
