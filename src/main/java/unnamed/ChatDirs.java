/*
 * Resolves every path from the single directory given at construction; nothing is created on disk
 * here. bindMounts pairs host directories with their paths inside the rootfs. workingDir returns
 * the same serverDir that the workspace is mounted on, so the server starts inside the chat's
 * workspace.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One chat's directories under chats/&lt;id&gt;: its rootfs clone, and the home, workspace and agent
 * state (XDG config/data/state/cache) that are bound into it, with temp and proot work dirs.
 */
public final class ChatDirs {
    public final File dir;
    public final File root;
    public final File rootfs;
    public final File work;
    public final File workspace;
    public final File home;
    public final File tmp;
    public final File cache;
    public final File etc;
    public final File share;
    public final File state;
    public final File logs;
    /** The directory the agent server works in, as seen inside the rootfs. */
    public final String serverDir = "/root/workspace";
    public final File primaryDir;
    public final File secondaryDir;
    public final File extraDir;

    public ChatDirs(File dir) {
        this.dir = dir;
        root = dir;
        rootfs = new File(dir, "rootfs");
        work = new File(dir, "work");
        workspace = new File(dir, "workspace");
        home = new File(dir, "home");
        tmp = new File(dir, "tmp");
        cache = new File(dir, "cache");
        etc = new File(dir, "etc");
        share = new File(dir, "share");
        state = new File(dir, "state");
        logs = new File(dir, "logs");
        // primaryDir lies inside the rootfs, while secondaryDir and extraDir are just the work and
        // tmp directories; ChatRuntime hands all three to the process launcher.
        primaryDir = new File(rootfs, ".l2s");
        secondaryDir = work;
        extraDir = tmp;
    }

    public final String workingDir() {
        return serverDir;
    }

    public final List bindMounts() {
        // The workspace pair's target is serverDir itself, so changing serverDir moves both the
        // mount and the working directory together.
        return CollectionsKt.listOf(new Pair(home, "/root"), new Pair(workspace, serverDir), new Pair(etc, "/var/lib/agent/config"), new Pair(share, "/var/lib/agent/data"), new Pair(state, "/var/lib/agent/state"), new Pair(cache, "/var/lib/agent/cache"), new Pair(logs, "/var/log/agent"));
    }
}
