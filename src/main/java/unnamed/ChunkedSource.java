/*
 * Reads an HTTP/1.1 chunked body from the connection's source. Each chunk starts with a hex size
 * line, which may carry ";" extensions. The chunk data follows, then a line break before the next
 * size line. bytesRemaining tracks progress through the current chunk, and hasMoreChunks turns
 * false at the zero-size chunk, when the trailers are handed to endOfInput. close tries to drain
 * the unread chunks quickly and cancels the transport if it cannot.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends BodySource {
    public final HttpConnection connection;
    /**
     * -1 means no size line has been read yet; 0 means the current chunk's data is used up.
     */
    public long bytesRemaining = -1;
    public boolean hasMoreChunks = true;

    public ChunkedSource(
            HttpConnection http1ExchangeCodec,
            RequestUrl httpUrl) {
        super(http1ExchangeCodec, httpUrl);
        // getClass works as a null check: a null URL throws NullPointerException.
        httpUrl.getClass();
        this.connection = http1ExchangeCodec;
    }

    @Override
    public final long read(long byteCount, SegmentBuffer sink) {
        try {
            HttpConnection connection = this.connection;
            EmojiSearcher streams = connection.streams;
            sink.getClass();
            if (closed) {
                ErrorReporter.fail("closed");
                return 0;
            }
            if (!hasMoreChunks) return -1;
            if (bytesRemaining == 0 || bytesRemaining == -1) {
                // The line break that ends a chunk's data is consumed before the next size line is
                // read; before the first chunk there is nothing to skip.
                if (bytesRemaining != -1) {
                    ((SourceReader) streams.source).readUtf8LineStrict(Long.MAX_VALUE);
                }
                try {
                    SourceReader source = (SourceReader) streams.source;
                    SegmentBuffer buffer = source.buffer;
                    int b = 0;
                    // At least one byte must be available, or require throws.
                    source.require(1L);
                    // Scan the hex digits of the chunk size.
                    while (true) {
                        // b counts the leading hex digits buffered so far; the loop ends at the
                        // first non-hex byte or when request cannot buffer more.
                        int i = b + 1;
                        boolean result = source.request(i);
                        if (!result) break;
                        byte current = buffer.getByte(b);
                        if (current < '0' || current > '9') {
                            if (current < 'a' || current > 'f') {
                                if (current < 'A' || current > 'F') {
                                    // A non-hex first byte is an error, while a non-hex byte after
                                    // some digits just ends the size. For example, "zz" throws
                                    // here, and the catch below turns the exception into a
                                    // ProtocolException.
                                    if (b != 0) break;
                                    CancelChecks.checkRadix(16);
                                    String hexStr = Integer.toString(current, 16);
                                    hexStr.getClass();
                                    throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x".concat(hexStr));
                                }
                                b = i;
                            } else {
                                b = i;
                            }
                        } else {
                            b = i;
                        }
                    }
                    // Parses the digits already buffered, so "1a;name=v" yields 26.
                    bytesRemaining = buffer.readHexadecimalUnsignedLong();
                    SourceReader bufferedSource = (SourceReader) streams.source;
                    String trimmedStr = StringHelpers.trim(bufferedSource.readUtf8LineStrict(Long.MAX_VALUE)).toString();
                    // After the digits, the rest of the line must be empty or start with ";".
                    // "1a;name=v" passes, while "1a x" fails, as does a negative size.
                    if (bytesRemaining < 0 || (trimmedStr.length() > 0 && !NumberParsing.startsWith(trimmedStr, ";", false))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + bytesRemaining + trimmedStr + "\"");
                    }
                } catch (NumberFormatException e) {
                    String message = e.getMessage();
                    throw new ProtocolException(message);
                }

                // A zero-size chunk is the last one: input ends with the connection's trailers,
                // and reads return -1 from then on.
                if (bytesRemaining == 0) {
                    hasMoreChunks = false;
                    endOfInput(connection.trailers.get());
                }
                if (!hasMoreChunks) return -1;
            }
            // At most 8192 bytes per call, and never past the chunk's end. For example, byteCount
            // 100000 with 300 bytes left reads up to 300, while 20000 left reads up to 8192.
            long read = super.read(Math.min(Math.min(8192, byteCount), bytesRemaining), sink);
            // The stream ended inside a chunk, so the transport is cancelled and input ends in
            // error before the exception is thrown.
            if (read == -1) {
                connection.transport.cancel();
                ProtocolException exception = new ProtocolException("unexpected end of stream");
                endOfInput(HttpConnection.ERROR_CLOSED);
                throw exception;
            }
            bytesRemaining -= read;
            return read;
        } catch (Throwable thrown) {
            // Checked IOExceptions from the reads propagate without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        if (closed) return;
        // Only a body that still has chunks left needs draining; a body read up to its last chunk
        // just marks itself closed.
        if (hasMoreChunks) {
            TimeZone unused = Durations.timeZone;
            TimeUnit unused2 = TimeUnit.MILLISECONDS;
            boolean discarded = false;
            try {
                // discard() may throw IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                discarded = Durations.discard(this, 100);
            } catch (IOException ignored) {
            }
            // If the rest could not be discarded within 100 ms, the transport is cancelled and
            // input ends as an error.
            if (!discarded) {
                connection.transport.cancel();
                endOfInput(HttpConnection.ERROR_CLOSED);
            }
        }
        closed = true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
