/*
 * An IOException subtype that carries only a message string and adds no state of its own.
 */
package unnamed;

import java.io.IOException;

public final class DecodingException extends IOException {
    public DecodingException(String str) {
        super(str);
    }
}
