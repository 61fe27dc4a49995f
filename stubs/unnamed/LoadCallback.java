package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Stands in for emoji2's metadata-load callback that hands on to the config's callback and shuts its executor down. */
public final class LoadCallback {
    public final ArgumentChecks callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(ArgumentChecks callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
