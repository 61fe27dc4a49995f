/*
 * Builds and starts a proot process. The command line is libchatinit.so, "--", libproot.so with
 * its options, the rootfs, the working directory, bind mounts and finally the task's own command.
 * The process gets a cleared environment that holds only the filtered task variables and three
 * PROOT_ settings. Per-task directories on the DownloadTask override the AppPaths defaults and are
 * created before use. startAsync runs a ProotStartTask on the default coroutine dispatcher.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ProotLauncher {
    public static final ProotLauncherCompanion Companion = new ProotLauncherCompanion();
    public final AppPaths config;
    public final RootfsConfig procFiles;

    public ProotLauncher(AppPaths appPaths, RootfsConfig procFiles) {
        this.config = appPaths;
        this.procFiles = procFiles;
    }

    public final Process createProcess(DownloadTask downloadTask) {
        AppPaths appPaths = this.config;
        File file = appPaths.l2sDir;
        File file2 = appPaths.tmpDir;
        File file3 = downloadTask.sharedTmpDir;
        File file4 = downloadTask.l2sDir;
        File file5 = downloadTask.prootTmpDir;
        // A null per-task proot tmp dir falls back to appPaths.tmpDir, and a null link2symlink dir
        // falls back to appPaths.l2sDir below.
        if (file5 == null) {
            file5 = file2;
        }
        file5.mkdirs();
        if (file4 == null) {
            file4 = file;
        }
        file4.mkdirs();
        // The shared tmp dir is optional; when it is set, it is also bound at both /tmp and
        // /dev/shm below.
        if (file3 != null) {
            file3.mkdirs();
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new File(appPaths.nativeLibDir(), "libchatinit.so").getPath());
        arrayList.add("--");
        arrayList.add(new File(appPaths.nativeLibDir(), "libproot.so").getPath());
        // These are standard proot options; -0 makes the guest process appear to run as root.
        CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"--kill-on-exit", "--link2symlink", "--sysvipc", "-0"}), arrayList);
        File file6 = downloadTask.rootfsDir;
        // The task's rootfs wins; appPaths.rootfsDir is used only when the task leaves it null.
        arrayList.add("--rootfs=" + (file6 == null ? appPaths.rootfsDir : file6).getPath());
        CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-w", downloadTask.workingDir}), arrayList);
        // Copying the task's binds lets the shared tmp pairs be added without changing
        // downloadTask.binds.
        ArrayList arrayList2 = new ArrayList(downloadTask.binds);
        if (file3 != null) {
            arrayList2.add(new Pair(file3, "/tmp"));
            arrayList2.add(new Pair(file3, "/dev/shm"));
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Pair chatSession = (Pair) it.next();
            // Each pair becomes two arguments, for example a pair (dir, "/tmp") turns into "-b"
            // and "<dir path>:/tmp", meaning host path then guest path.
            CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-b", ((File) chatSession.getFirst()).getPath() + ":" + ((String) chatSession.getSecond())}), arrayList);
        }
        // Bound without a colon, so each device appears at the same path inside the guest.
        for (Object str : ArgumentChecks.listOf(new String[]{"/dev/null", "/dev/zero", "/dev/random", "/dev/urandom", "/dev/ptmx", "/dev/pts"})) {
            CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-b", (String) str}), arrayList);
        }
        CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-b", "/proc"}), arrayList);
        // Maps the guest's /dev/fd and standard stream nodes onto /proc/self/fd entries.
        CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-b", "/proc/self/fd:/dev/fd", "-b", "/proc/self/fd/0:/dev/stdin", "-b", "/proc/self/fd/1:/dev/stdout", "-b", "/proc/self/fd/2:/dev/stderr"}), arrayList);
        // Bind replacement /proc entries from the app's own files.
        for (Object procEntry : ArgumentChecks.listOf(new Pair[]{new Pair(new File(this.procFiles.paths.procDir, "loadavg"), "/proc/loadavg"), new Pair(new File(this.procFiles.paths.procDir, "stat"), "/proc/stat"), new Pair(new File(this.procFiles.paths.procDir, "uptime"), "/proc/uptime"), new Pair(new File(this.procFiles.paths.procDir, "version"), "/proc/version"), new Pair(new File(this.procFiles.paths.procDir, "vmstat"), "/proc/vmstat"), new Pair(new File(this.procFiles.paths.procDir, "cap_last_cap"), "/proc/sys/kernel/cap_last_cap"), new Pair(new File(this.procFiles.paths.procDir, "max_user_watches"), "/proc/sys/fs/inotify/max_user_watches"), new Pair(new File(this.procFiles.paths.procDir, "overflowuid"), "/proc/sys/kernel/overflowuid"), new Pair(new File(this.procFiles.paths.procDir, "overflowgid"), "/proc/sys/kernel/overflowgid")})) {
            // There are nine entries, all bound after the general /proc bind, and each takes its
            // host file name from procDir.
            Pair chatSession2 = (Pair) procEntry;
            CollectionUtils.addAll(ArgumentChecks.listOf(new String[]{"-b", ((File) chatSession2.getFirst()).getPath() + ":" + ((String) chatSession2.getSecond())}), arrayList);
        }
        // The task command comes after all proot options, so it is the program that runs inside
        // the guest.
        CollectionUtils.addAll(downloadTask.command, arrayList);
        ProcessBuilder processBuilder = new ProcessBuilder(arrayList);
        // Clearing first keeps the launching process's variables out of the child; only the
        // entries put below reach it.
        processBuilder.environment().clear();
        Map<String, String> environment = processBuilder.environment();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Caller-supplied PROOT_ and LD_ variables are dropped.
        for (Map.Entry entry : (Set<Map.Entry>) downloadTask.environment.entrySet()) {
            String str2 = (String) entry.getKey();
            String str3 = (String) entry.getValue();
            if (!NumberParsing.startsWith(str2, "PROOT_", false) && !NumberParsing.startsWith(str2, "LD_", false)) {
                linkedHashMap.put(str2, str3);
            }
        }
        // These three PROOT_ values are put after the filter, so the launcher alone controls them.
        linkedHashMap.put("PROOT_LOADER", new File(appPaths.nativeLibDir(), "libproot-loader.so").getPath());
        linkedHashMap.put("PROOT_TMP_DIR", (file5 == null ? file2 : file5).getPath());
        linkedHashMap.put("PROOT_L2S_DIR", (file4 != null ? file4 : file).getPath());
        environment.putAll(linkedHashMap);
        // This host-side working directory is separate from the guest directory passed with -w.
        appPaths.workDir.mkdirs();
        processBuilder.directory(appPaths.workDir);
        Process start;
        try {
            start = processBuilder.start();
        } catch (IOException e) {
            // The IOException is rethrown unchecked with its original type, even though
            // createProcess does not declare it.
            throw sneakyThrow(e);
        }
        return start;
    }

    /**
     * Passes a StatusHolder built with 6, plus j, to ProotStartTask. It returns withContext's
     * result, which is Kotlin's suspended marker when the call suspends.
     */
    public static Object startAsync(ProotLauncher prootLauncher, DownloadTask downloadTask, long j, Continuation suspendLambda3) {
        StatusHolder statusHolder = new StatusHolder((byte) 6);
        CoroutineDispatcher abstractCoroutineContext = Dispatchers.getDefault();
        return BuildersKt.withContext(Dispatchers.getDefault(), new ProotStartTask(prootLauncher, downloadTask, j, statusHolder, null), suspendLambda3);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
