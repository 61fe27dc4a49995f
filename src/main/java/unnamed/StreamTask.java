/*
 * Deferred action on an HTTP/2 connection, or on a reader, for one stream id, with the kind byte
 * choosing the action when invoked. Kinds 0 and 2 send a CANCEL stream reset and then remove the
 * stream from the connection's map. Kind 1 only removes the stream. Any other kind schedules the
 * id on the reader's queue and returns the scheduling result.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamTask implements Function0 {
    public final byte kind;
    public final Object target;
    public final int streamId;

    /**
     * The kind comes from b, and obj is not stored.
     */
    public StreamTask(Http2Connection http2Connection, int i, Object obj, byte b) {
        this.kind = b;
        this.target = http2Connection;
        this.streamId = i;
    }

    /**
     * Always kind 2, and the list and flag are not stored.
     */
    public StreamTask(Http2Connection http2Connection, int i, List list, boolean z) {
        this.kind = 2;
        this.streamId = i;
        this.target = http2Connection;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        if (b == 0) {
            Http2Connection http2Connection = (Http2Connection) this.target;
            int i = this.streamId;
            // getClass makes a null pushObserver fail before any reset is sent.
            http2Connection.pushObserver.getClass();
            try {
                // rstStream declares no checked exception; this keeps the catch below legal
                if (false) {
                    throw (IOException) null;
                }
                // The reset is written before the removal, so an IOException from the writer skips
                // the removal and the stream stays in the map.
                http2Connection.writer.rstStream(i, ErrorCode.CANCEL);
                // The removal happens while holding the connection's monitor, so other code that
                // synchronizes on the connection sees the map change atomically.
                synchronized (http2Connection) {
                    http2Connection.streams.remove(i);
                }
            } catch (IOException e) {
            }
            return Unit.INSTANCE;
        }
        if (b != 1) {
            if (b == 2) {
                Http2Connection http2Connection2 = (Http2Connection) this.target;
                int i2 = this.streamId;
                http2Connection2.pushObserver.getClass();
                try {
                    // rstStream declares no checked exception; this keeps the catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    http2Connection2.writer.rstStream(i2, ErrorCode.CANCEL);
                    synchronized (http2Connection2) {
                        http2Connection2.streams.remove(i2);
                    }
                } catch (IOException e2) {
                }
                return Unit.INSTANCE;
            }
            ReaderHolder readerHolder = (ReaderHolder) this.target;
            int i3 = this.streamId;
            // Returns whatever the queue's schedule call returns rather than Unit.
            return readerHolder.reader.queue.schedule(i3);
        }
        Http2Connection http2Connection3 = (Http2Connection) this.target;
        int i4 = this.streamId;
        http2Connection3.pushObserver.getClass();
        // Kind 1 removes the stream under the same lock but sends no reset.
        synchronized (http2Connection3) {
            http2Connection3.streams.remove(i4);
        }
        return Unit.INSTANCE;
    }

    public StreamTask(ReaderHolder readerHolder, int i) {
        this.kind = 3;
        this.streamId = i;
        this.target = readerHolder;
    }
}
