/*
 * XZ I/O exception for corrupt compressed data, with a default or caller-given message.
 */
package unnamed;

import org.tukaani.xz.XZIOException;

public final class CorruptDataException extends XZIOException
{
    public CorruptDataException() {
        super("Compressed data is corrupt");
    }
    
    public CorruptDataException(final String s) {
        super(s);
    }
}
