package unnamed;

import java.util.concurrent.Executor;

/** Stands in for emoji2's FontRequestMetadataLoader: there is no font provider here, so a load reports failure. */
public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public void load(LoadCallback callback) {
        callback.callback.onLoadFailed(new RuntimeException("no emoji font provider"));
    }
}
