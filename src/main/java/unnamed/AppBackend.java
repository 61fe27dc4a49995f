package unnamed;

import dev.fox.opencode.FoxApp;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/** Runs the Settings screen's maintenance commands in the rootfs. */
public final class AppBackend {
    private AppBackend() {
    }

    /** Runs a shell command in the rootfs on the IO dispatcher (stopped after timeoutMs): its exit code. */
    public static Object runCommand(FoxApp app, String command, long timeoutMs, Continuation continuation, int defaults) {
        AppPaths paths = app.getPaths();
        DownloadTask task = new DownloadTask(CollectionsKt.listOf(new String[]{"bash", "-lc", command}), ProcessUtil.defaultEnvironment(), "/root",
                paths.bindMounts(), paths.rootfsDir, null, paths.homeDir, paths.tmpDir);
        Function2 run = (scope, completion) -> ((ProcessResult) new ProotStartTask(app.runtime, task, timeoutMs, line -> kotlin.Unit.INSTANCE, null)
                .invokeSuspend(kotlin.Unit.INSTANCE)).exitCode;
        return Coroutines.withContext(Dispatchers.getIO(), run, continuation);
    }
}
