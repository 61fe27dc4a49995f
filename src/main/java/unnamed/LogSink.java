/*
 * Takes output lines, appends each one with a newline to a shared StringBuilder, and passes it to
 * a listener tagged 1 for kind 0 and 2 for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LogSink implements Function1 {
    public final byte kind;
    public final StringBuilder log;
    public final LineListener listener;

    public LogSink(StringBuilder sb, LineListener listener, byte kind) {
        this.kind = kind;
        this.log = sb;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 -> {
                String line = (String) obj;
                // Locking on the builder lets several sinks share one log; appending stops once
                // the log holds a million characters, but the check comes before each append, so
                // the last line added can push it past that limit.
                synchronized (this.log) {
                    StringBuilder sb = this.log;
                    if (sb.length() < 1000000) {
                        sb.append(line);
                        sb.append('\n');
                    }
                }
                // The listener is called outside the lock and gets every line, including lines
                // that were no longer added to the log.
                this.listener.onLine(1, line);
                return Unit.INSTANCE;
            }
            default -> {
                String line2 = (String) obj;
                synchronized (this.log) {
                    StringBuilder sb2 = this.log;
                    if (sb2.length() < 1000000) {
                        sb2.append(line2);
                        sb2.append('\n');
                    }
                }
                this.listener.onLine(2, line2);
                return Unit.INSTANCE;
            }
        }
    }
}
