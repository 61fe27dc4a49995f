/*
 * Recomposes one of two dialogs from the saved request and reply callback. Kind picks between the
 * question and permission renderers, and the flags saved at construction are passed with their
 * lowest bit set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonObject;

/** What composes the agent's question (kind 0) or permission request (kind 1) dialog again. */
public final class ChatPartLambda3 implements Function2 {
    public final JsonObject request;
    /**
     * Stored as Object and cast to Function1 only at invoke, so a value that is not a function
     * fails at recomposition.
     */
    public final Object onReply;
    public final int changed;
    public final byte kind;

    public ChatPartLambda3(JsonObject request, Object onReply, int changed, byte kind) {
        this.request = request;
        this.onReply = onReply;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any kind other than 0 takes the permission branch.
        if (kind == 0) {
            ChatComposables.renderQuestionDialog(request, (Function1) onReply, (Composer) composer, this.changed | 1);
        } else {
            ChatComposables.renderPermissionDialog(request, (Function1) onReply, (Composer) composer, this.changed | 1);
        }
        return Unit.INSTANCE;
    }
}
