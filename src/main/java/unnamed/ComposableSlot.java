/*
 * Captures ten arguments at construction so that a later call with a Composer can pass them on to
 * ContentRenderer.render. invoke takes only the composer and an Integer, which is checked for null
 * but not otherwise used.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableSlot implements Function2 {
    public final UiModifier owner;
    public final ComposableLambda title;
    public final Function2 body;
    public final ComposableLambda icon;
    public final ComposableLambda trailing;
    public final byte style;
    public final long startOffset;
    public final long endOffset;
    public final Measurer shape;
    public final ComposableLambda modifier;

    public ComposableSlot(UiModifier owner, ComposableLambda title, Function2 body, ComposableLambda icon, ComposableLambda trailing, int style, long startOffset, long endOffset, Measurer shape, ComposableLambda modifier, int padding) {
        this.owner = owner;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.trailing = trailing;
        // Narrowing to byte wraps any style outside -128 to 127.
        this.style = (byte) style;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags come from ResultUtils.updateFlags on a fixed constant, not from the incoming
        // Integer.
        int flags = ResultUtils.updateFlags(805334065);
        ContentRenderer.render(this.owner, this.title, this.body, this.icon, this.trailing, this.style, this.startOffset,
                this.endOffset, this.shape, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
