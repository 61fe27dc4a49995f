/*
 * Turns byte arrays into strings in a chosen charset, using the platform default when the
 * constructor gets null. The constructor decides once whether that charset is UTF-8. decode then
 * makes a fresh CharsetDecoder on each call, so calls share no decoder state.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class ByteDecoder implements Decoder2 {
    public static final String REPLACEMENT = String.valueOf('?');
    public final Charset charset;
    public final boolean isUtf8;

    public ByteDecoder(Charset charset) {
        this.charset = charset == null ? Charset.defaultCharset() : charset;
        int marker = CharsetSupport.marker;
        // A null charset stands for the platform default, both for the name comparison and
        // for decoding.
        String name = this.charset.name();
        Charset utf8 = StandardCharsets.UTF_8;
        // Matches UTF-8's canonical name or any of its aliases, ignoring case, so a charset known
        // by an alias still counts as UTF-8.
        this.isUtf8 = utf8.name().equalsIgnoreCase(name) || utf8.aliases().stream().anyMatch(name::equalsIgnoreCase);
    }

    @Override
    public String decode(byte[] bArr) throws CharacterCodingException {
        // Non-UTF-8 input is strict: malformed or unmappable bytes throw CharacterCodingException.
        // UTF-8 input is lenient: each bad sequence becomes REPLACEMENT, a single question mark,
        // and no coding error is thrown.
        if (!this.isUtf8) {
            CharsetDecoder newDecoder = this.charset.newDecoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            newDecoder.onMalformedInput(codingErrorAction);
            newDecoder.onUnmappableCharacter(codingErrorAction);
            return newDecoder.decode(ByteBuffer.wrap(bArr)).toString();
        } else {
            CharsetDecoder newDecoder2 = this.charset.newDecoder();
            CodingErrorAction codingErrorAction2 = CodingErrorAction.REPLACE;
            newDecoder2.onMalformedInput(codingErrorAction2);
            newDecoder2.onUnmappableCharacter(codingErrorAction2);
            return newDecoder2.replaceWith(REPLACEMENT).decode(ByteBuffer.wrap(bArr)).toString();
        }
    }
}
