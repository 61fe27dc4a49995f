package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * The app's directories and files, made when the paths are built. The Linux environment (base
 * rootfs and its layers) lives under {@code linux/}; the login server's home, workspace and agent
 * state (XDG config/data/state/cache, seen inside as /var/lib/agent) beside it; each chat under
 * {@code chats/<id>} (see {@link ChatDirs}).
 */
public final class AppPaths {
    public final File root;
    public final File rootDir;
    public final File rootfsDir;
    public final File goldenRootfs;
    public final File template;
    public final File l2sDir;
    public final File tmpDir;
    public final File procDir;
    public final File workDir;
    public final File homeDir;
    public final File workspaceDir;
    public final File agentDir;
    public final File configDir;
    public final File dataDir;
    public final File stateDir;
    public final File cacheDir;
    public final File chatsDir;
    /** opencode's auth.json: the connected providers, keyed by provider id. */
    public final File authFile;
    public final File configFile;
    public final File debugKeystore;
    private final Context context;

    public AppPaths(Context context) {
        this.context = context;
        root = context.getFilesDir();
        rootDir = new File(root, "linux");
        rootfsDir = new File(rootDir, "rootfs");
        goldenRootfs = rootfsDir;
        template = rootfsDir;
        l2sDir = new File(rootfsDir, ".l2s");
        tmpDir = new File(root, "tmp");
        procDir = new File(root, "proc");
        workDir = new File(root, "work");
        homeDir = new File(root, "home");
        workspaceDir = new File(root, "workspace");
        agentDir = new File(root, "agent");
        configDir = new File(agentDir, "config");
        dataDir = new File(agentDir, "data");
        stateDir = new File(agentDir, "state");
        cacheDir = new File(agentDir, "cache");
        chatsDir = new File(root, "chats");
        authFile = new File(dataDir, "opencode/auth.json");
        configFile = authFile;
        debugKeystore = new File(root, "android/debug.keystore");
        for (File dir : new File[]{rootDir, tmpDir, procDir, workDir, homeDir, workspaceDir, configDir, dataDir, stateDir, cacheDir, chatsDir}) {
            dir.mkdirs();
        }
    }

    public final File nativeLibDir() {
        return new File(context.getApplicationInfo().nativeLibraryDir);
    }

    /** Host directories bound into the base rootfs for the login server. */
    public final List bindMounts() {
        return CollectionsKt.listOf(new Pair(homeDir, "/root"), new Pair(workspaceDir, "/root/workspace"), new Pair(agentDir, "/var/lib/agent"));
    }

    public final ChatDirs chat(String chatId) {
        return new ChatDirs(new File(chatsDir, chatId));
    }

    public final ChatDirs dirsFor(String chatId) {
        return chat(chatId);
    }

    public final ChatDirs get(String chatId) {
        return chat(chatId);
    }
}
