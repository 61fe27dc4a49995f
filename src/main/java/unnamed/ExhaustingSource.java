/*
 * Reads a response body of unknown length until the parent source reports end of stream, then
 * tells the connection that the body was used up; closing before that reports the body as
 * discarded instead.
 */
package unnamed;

public final class ExhaustingSource extends AbstractSource {
    public boolean exhausted;

    public ExhaustingSource(HttpConnection httpConnection, RequestTarget target) {
        super(httpConnection, target);
    }

    @Override
    public final void close() {
        // Calls to close after the first do nothing.
        if (!closed) {
            if (!this.exhausted) {
                finish(HttpConnection.DISCARDED);
            }
            closed = true;
        }
    }

    @Override
    public final long read(long byteCount, ByteSink sink) {
        if (closed) {
            ErrorReporter.fail("closed");
            return 0L;
        } else if (this.exhausted) {
            return -1L;
        } else {
            // Asks the parent for at most byteCount bytes, capped at 8192.
            long read = super.read(Math.min(byteCount, 8192L), sink);
            // End of stream is recorded once, and later reads return -1 at once without calling
            // the parent.
            if (read == -1L) {
                this.exhausted = true;
                finish(SourceEvents.EXHAUSTED);
                return -1L;
            }
            return read;
        }
    }
}
