/*
 * Hashes bytes with either SHA-256 or CRC32, chosen once by the kind byte passed to the
 * constructor, behind the HashAlgorithm interface. update feeds bytes to the chosen engine, and
 * digest returns the result and then resets the engine, so one object can hash one input after
 * another. Kind 1 selects SHA-256 and every other value selects CRC32. Both methods switch on the
 * same final field, so each cast always matches the engine the constructor built.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.zip.CRC32;
import org.tukaani.xz.common.ByteArrayView;

public final class Checksum extends HashAlgorithm {
    public final byte kind;
    /**
     * Held as Object and cast in each method. Its real type is fixed by kind: MessageDigest for 1,
     * CRC32 otherwise.
     */
    public final Object engine;

    public Checksum(final byte kind) {
        super();
        this.kind = kind;
        try {
            switch (kind) {
                case 1: {
                    this.engine = MessageDigest.getInstance("SHA-256");
                    // digestLength and algorithmName are not declared here, so they are superclass
                    // fields. They must match the engine: 32 bytes for SHA-256, 4 for CRC32.
                    this.digestLength = 32;
                    this.algorithmName = "SHA-256";
                    break;
                }
                default: {
                    this.engine = new CRC32();
                    this.digestLength = 4;
                    this.algorithmName = "CRC32";
                    break;
                }
            }
        } catch (Throwable thrown) {
            // MessageDigest.getInstance declares the checked NoSuchAlgorithmException. rethrow
            // lets it leave the constructor without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final byte[] digest() {
        final byte kind = this.kind;
        final Object engine = this.engine;
        // Kind 1 is SHA-256 here, matching the constructor, which sends every kind other than
        // 1 to CRC32.
        switch (kind) {
            case 1: {
                final MessageDigest messageDigest = (MessageDigest)engine;
                final byte[] digest = messageDigest.digest();
                messageDigest.reset();
                return digest;
            }
            default: {
                // CRC32 keeps its 32-bit value in a long. The int cast keeps the low 32 bits,
                // which are written little-endian: a value of 0x12345678 becomes the bytes 78 56
                // 34 12.
                final byte[] array = new byte[4];
                final CRC32 crc32 = (CRC32)engine;
                ByteArrayView.setIntLE(array, 0, (int)crc32.getValue());
                crc32.reset();
                return array;
            }
        }
    }

    @Override
    public final void update(final byte[] array, final int n, final int n2) {
        final byte kind = this.kind;
        final Object engine = this.engine;
        switch (kind) {
            case 1: {
                ((MessageDigest)engine).update(array, n, n2);
                return;
            }
            default:
                ((CRC32) engine).update(array, n, n2);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
