/*
 * Carries a message and a status code. The one-argument constructor sets the code to 0, so a
 * non-zero code marks an answer from the server.
 */
package unnamed;

import java.io.IOException;

/**
 * A chat can't be created or prepared (not enough space, no base system), or the agent server
 * answered a request with an error status ({@link #code}, 0 when there is none).
 */
public final class ChatCreateException extends IOException {
    public final int code;

    public ChatCreateException(String message) {
        this(message, 0);
    }

    public ChatCreateException(String message, int code) {
        super(message);
        this.code = code;
    }
}
