/*
 * Composes renderMarkdown again with the captured text when its group restarts, passing the
 * captured flags with the lowest bit set through ResultUtils.updateFlags; the flags argument given
 * to invoke is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MarkdownRenderer.renderMarkdown's restart (kind 2): the same text composed again. */
public final class ComposableRestartLambda implements Function2 {
    public final String markdown;
    public final int changed;

    public ComposableRestartLambda(String markdown, int changed, byte kind) {
        this.markdown = markdown;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        MarkdownRenderer.renderMarkdown(markdown, (Composer) composer, ResultUtils.updateFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
