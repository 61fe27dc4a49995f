/*
 * Wraps a stream and adds to bytesRead the bytes that each read or skip really moved. read(byte[])
 * reaches the three-argument override through FilterInputStream, so it is counted too.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read through it, so an unpacker can report progress against the archive's size.
 */
public final class CountingInputStream extends FilterInputStream {
    public long bytesRead;

    public CountingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final int read() throws IOException {
        int b = in.read();
        // The -1 returned at end of stream is not counted.
        if (b >= 0) bytesRead++;
        return b;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int n = in.read(buffer, offset, length);
        if (n > 0) bytesRead += n;
        return n;
    }

    @Override
    public final long skip(long count) throws IOException {
        long n = in.skip(count);
        // Counts what skip reports, which may be less than count.
        bytesRead += n;
        return n;
    }
}
