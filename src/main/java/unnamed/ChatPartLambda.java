/*
 * Recomposes one message by calling renderPart with the message and the flags saved at
 * construction. The changed argument given to invoke is ignored, and the kind byte is not kept, so
 * both paths compose the same way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What composes a chat message again (ChatComposables.renderPart's restart, from its user path 0 or its other path 1). */
public final class ChatPartLambda implements Function2 {
    public final Message2 message;
    public final int changed;

    public ChatPartLambda(Message2 message, int changed, byte kind) {
        this.message = message;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORing 1 sets the lowest bit; for example, saved flags 6 become 7.
        ChatComposables.renderPart(message, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
