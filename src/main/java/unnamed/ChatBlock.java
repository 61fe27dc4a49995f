/*
 * Dispatches one composable lambda by its kind. invoke casts the composer and ORs 1 into the saved
 * changed flags before passing them through ResultUtils.updateFlags. It then either draws one of
 * two fixed icons or calls back into a ChatComposables renderer, with the captured value cast to
 * that renderer's type. The two-argument constructor leaves changed at 0.
 */
package unnamed;

import dev.fox.opencode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

/**
 * The chat screen's composable lambdas merged into one class (ChatComposables names it ComposableBlock, the name the
 * Compose stand-in has for composable lambdas): kind 7 the stop button's icon, 8 the send button's icon; the restarts of
 * renderToolCall (6), renderTodoList (9) and renderContentPart (10).
 */
public final class ChatBlock implements Function2 {
    /**
     * Both icons are built once per class and shared by every instance, each with a 24 by 24 size
     * and viewport.
     */
    private static final ImageVector STOP = new ImageVector("Stop", 24f, 24f, 24f, 24f, null, 0L, 0, false);
    private static final ImageVector SEND = new ImageVector("Send", 24f, 24f, 24f, 24f, null, 0L, 0, false);
    public final byte kind;
    public final int changed;
    public final Object captured;

    public ChatBlock(Object captured, byte kind) {
        this(kind, 0, captured);
    }

    public ChatBlock(byte kind, int changed, Object captured) {
        this.kind = kind;
        this.changed = changed;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Composer c = (Composer) composer;
        // Computed for every kind, but only the renderer branches pass it on; with changed 0 the
        // value given to updateFlags is 1.
        int restart = ResultUtils.updateFlags(changed | 1);
        switch (kind) {
            case 6:
                ChatComposables.renderToolCall((JsonObject) captured, c, restart);
                break;
            case 7:
                // Kind 7 needs captured to be a ChatTheme: its error colour tints the stop icon,
                // and its label comes from a string resource.
                Icon.icon(STOP, AppContext.getString(R.string.chat_11), null, ((ChatTheme) captured).error, c, 0, 4);
                break;
            case 8:
                Icon.icon(SEND, null, null, 0L, c, 0, 4);
                break;
            case 9:
                ChatComposables.renderTodoList((JsonArray) captured, c, restart);
                break;
            // Every kind other than 6 to 9 lands here, 10 included, so captured must then be a
            // MessagePart or the cast throws ClassCastException.
            default:
                ChatComposables.renderContentPart((MessagePart) captured, c, restart);
                break;
        }
        return Unit.INSTANCE;
    }
}
