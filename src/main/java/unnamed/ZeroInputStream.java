/*
 * Endless stream: read always returns 0 and never -1, and skip reports every requested byte as
 * skipped.
 */
package unnamed;

import java.io.InputStream;

public final class ZeroInputStream extends InputStream {
    @Override
    public final int read() {
        return 0;
    }

    @Override
    public final long skip(long n) {
        return n;
    }
}
