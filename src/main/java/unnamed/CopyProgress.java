/*
 * Throttles a copy's progress into ResultEvent calls: onProgress fires only after 32 MiB more than
 * the last report, or at total, and clamps copied to total.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Passes a rootfs copy's progress to the chat screen as ResultEvent(copied, total), at most every
 * 32 MiB and once at the end.
 */
public final class CopyProgress implements ProgressListener {
    public final long total;
    public final Function1 listener;
    private long reported;

    public CopyProgress(long total, Function1 listener) {
        this.total = total;
        this.listener = listener;
    }

    @Override
    public void onProgress(long done, long ignored) {
        // With total 100 MiB, calls at 10, 40 and 100 MiB report only 40 and 100.
        if (done - reported >= 33554432L || done >= total) {
            reported = done;
            listener.invoke(new ResultEvent(Math.min(done, total), total));
        }
    }
}
