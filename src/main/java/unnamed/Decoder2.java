/*
 * One method that turns bytes into a String or throws CharacterCodingException.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;

/**
 * Turns bytes into text (ByteDecoder, for one charset).
 */
public interface Decoder2 {
    String decode(byte[] bytes) throws CharacterCodingException;
}
