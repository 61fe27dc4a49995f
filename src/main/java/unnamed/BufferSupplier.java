/*
 * Supplier whose kind byte picks what get returns: a shared zero-filled byte buffer, a new
 * 8192-byte or 8192-char array, null, or an empty string.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.Supplier;

public final class BufferSupplier implements Supplier {
    public final byte kind;

    public BufferSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the same shared array on every call and clears it each time.
                byte[] bArr = BufferPools.zeroed;
                Arrays.fill(bArr, (byte) 0);
                return bArr;
            case 1:
                byte[] pooled = BufferPools.pooled;
                return new byte[8192];
            case 2:
                return new byte[8192];
            case 3:
                return new char[8192];
            case 4:
                return null;
            default:
                return "";
        }
    }
}
