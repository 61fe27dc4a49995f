package unnamed;

/** A chat's event stream from the agent server: the reader reconnects until it is closed. */
public final class StreamHandle {
    public volatile boolean closed;
    public volatile EventSource eventSource;

    /** Closes it: the reader stops and its source is cancelled. */
    public void close() {
        closed = true;
        EventSource source = eventSource;
        if (source != null) {
            source.cancel();
        }
    }
}
