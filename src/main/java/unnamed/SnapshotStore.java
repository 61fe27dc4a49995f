package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Keeps a copy of the login server's saved logins (auth.json), so they survive when the agent
 * directory is lost: restore() brings a snapshot back when the file is missing, commit() saves the
 * current file as the latest snapshot.
 */
public final class SnapshotStore {
    /** The latest snapshot, or null when there is none. */
    public static final class State {
        public volatile File latest;
    }

    public final State state = new State();
    public final File dir;
    public final File authFile;

    public SnapshotStore(AppPaths paths) {
        this.dir = new File(paths.root, "snapshots");
        this.authFile = paths.authFile;
        File saved = new File(dir, "auth.json");
        state.latest = saved.exists() ? saved : null;
    }

    public final synchronized void restore(File snapshot) {
        if (snapshot != null && snapshot.exists() && !authFile.exists()) {
            authFile.getParentFile().mkdirs();
            FilesKt.copyTo(snapshot, authFile, false, 8192);
        }
    }

    public final synchronized void commit() {
        if (!authFile.exists()) return;
        dir.mkdirs();
        File saved = new File(dir, "auth.json");
        FilesKt.copyTo(authFile, saved, true, 8192);
        state.latest = saved;
    }
}
