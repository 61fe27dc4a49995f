package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The chat screen's state on a session.status event: busy unless idle, the retry note while the server retries, and
 * whether the free tier's limit blocks the model (an idle status keeps what the turn's error said, so its banner offers the way out).
 */
public final class SessionStatusEvent implements Function1 {
    public final String type;
    public final String retryNote;
    public final boolean freeTierBlocked;

    public SessionStatusEvent(String type, String retryNote, boolean freeTierBlocked) {
        this.type = type;
        this.retryNote = retryNote;
        this.freeTierBlocked = freeTierBlocked;
    }

    @Override
    public Object invoke(Object arg) {
        return ChatUiState.copy((ChatUiState) arg, null, null, null, type != null && !type.equals("idle"), null, null, null, null, null, false, freeTierBlocked, null, null,
                null, null, null, false, null, false, retryNote, "idle".equals(type) ? 3145711 : 3143663);
    }
}
