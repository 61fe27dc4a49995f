/*
 * Streams server-sent events from one OkHttp call: readEvents runs the request synchronously,
 * gathers data: lines until a blank line, parses the text with EventParser and passes each
 * non-null event to the listener. cancel can be called from another thread; it flags the source
 * and cancels the call.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

public final class EventSource {
    public static final EventParser Companion = new EventParser();
    public final Call call;
    public volatile boolean canceled;

    public EventSource(OkHttpClient httpClient, Request request) {
        this.call = httpClient.newCall(request);
    }

    public final void cancel() {
        this.canceled = true;
        this.call.cancel();
    }

    public final void readEvents(Function1 listener) throws IOException {
        if (this.canceled) {
            return;
        }
        // Any status outside 200 to 299 becomes an IOException such as "SSE HTTP 503".
        Response returnMode = this.call.execute();
        try {
            if (!returnMode.isSuccessful()) {
                throw new IOException("SSE HTTP " + returnMode.code());
            }
            BufferedSource source = returnMode.body().source();
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = source.readUtf8Line();
                // At end of stream, data gathered since the last blank line is dropped, not
                // dispatched.
                if (line == null) {
                    break;
                } else if (line.length() == 0) {
                    // A blank line ends the current event
                    if (sb.length() > 0) {
                        EventParser eventParser = Companion;
                        String data = sb.toString();
                        eventParser.getClass();
                        ServerSentEvent serverSentEvent = EventParser.parse(data);
                        if (serverSentEvent != null) {
                            listener.invoke(serverSentEvent);
                        }
                        sb.setLength(0);
                    }
                } else if (NumberParsing.startsWith(line, "data:", false)) {
                    // Multiple data: lines join with newlines, so "data: a" then "data: b" give
                    // "a\nb"; other fields such as event: are ignored.
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(StringUtils.trim(StringUtils.removePrefix(line, "data:")).toString());
                }
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // The response is closed before the original failure propagates.
                ExceptionUtils.closeFinally(returnMode, error);
            }
        }
        returnMode.close();
    }
}
