/*
 * Replays a paragraph render as a composable restart lambda. It keeps every argument of the render
 * call and, when invoked with a composer, renders again with the same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParagraphLayoutAction implements Function2 {
    public final FontFamily typeFace;
    public final ComposableLambda modifier;
    public final TextLayoutParams style;
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final int changed;

    public ParagraphLayoutAction(FontFamily typeFace, ComposableLambda modifier, TextLayoutParams style, long first, long second, long third, long fourth, long fifth, int changed) {
        this.typeFace = typeFace;
        this.modifier = modifier;
        this.style = style;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override // unnamed.Composer2
    public final Object invoke(Object composer, Object flags) {
        Composer currentComposer = (Composer) composer;
        ((Integer) flags).getClass();
        int updatedFlags = CoroutineUtils.updateChangedFlags(this.changed | 1);
        ParagraphContent.render(this.typeFace, this.modifier, this.style, this.first, this.second, this.third, this.fourth, this.fifth, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
