/*
 * Reacts to a stream timeout by closing the stream with CANCEL and then asking its HTTP/2 session
 * to send a liveness ping; checkTimeout turns an expired watchdog into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTimeoutHandler extends TimeoutWatchdog {
    public final StreamHandle connection;

    public PingTimeoutHandler(StreamHandle connection) {
        super();
        this.connection = connection;
    }

    @Override
    public final void onTimeout() {
        this.connection.closeLater(ErrorCode.CANCEL);
        Http2Session session = this.connection.connection;
        // The counters and the deadline change under the session's lock; the new pong deadline is
        // 1,000,000,000 ns, one second, from now.
        synchronized (session) {
            long pongsReceived = session.pongsReceived;
            long pingsSent = session.pingsSent;
            // A ping is still awaiting its pong; don't send another.
            if (pongsReceived < pingsSent) {
                return;
            }
            session.pingsSent = pingsSent + 1L;
            session.pongDeadlineNanos = System.nanoTime() + 1000000000L;
        }
        // The ping itself is written later on the session's writer queue, after the lock is
        // released.
        TaskQueues.schedule(session.writerQueue, Exceptions.concat(new StringBuilder(), session.name, " ping"), new SwitchTask(session, (byte) 20));
    }

    public final void checkTimeout() throws SocketTimeoutException {
        if (hasTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
