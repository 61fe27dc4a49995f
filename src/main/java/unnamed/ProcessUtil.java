/*
 * Helpers for a proot session. One builds a fixed environment map. The other stops a Process and
 * the processes under it in steps: it closes stdin and waits, then sends SIGTERM, then SIGKILLs
 * the matching /proc entries, and finally kills the root process itself. Each step runs only if
 * the step before it did not end the process. Checked exceptions such as InterruptedException from
 * the waits pass through undeclared.
 */
package unnamed;

import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ProcessUtil {

    /** Default environment variables for the proot session. */
    public static LinkedHashMap defaultEnvironment() {
        // Thirteen fixed pairs; the LinkedHashMap keeps them in this order, and the map is sized
        // for exactly 13.
        Pair[] pairs = {
                new Pair("HOME", "/root"),
                new Pair("USER", "root"),
                new Pair("LOGNAME", "root"),
                new Pair("SHELL", "/bin/bash"),
                new Pair("LANG", "C.UTF-8"),
                new Pair("TERM", "dumb"),
                new Pair("PATH", "/opt/node/bin:/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin"),
                new Pair("TMPDIR", "/tmp"),
                new Pair("DEBIAN_FRONTEND", "noninteractive"),
                new Pair("MAKEFLAGS", "-j2"),
                new Pair("CMAKE_BUILD_PARALLEL_LEVEL", "2"),
                new Pair("UV_LINK_MODE", "copy"),
                new Pair("npm_config_package_import_method", "copy")
        };
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(13));
        MapsKt.putAll(map, pairs);
        return map;
    }

    public static boolean destroyProcessTree(Process process, long timeoutMs) {
        try {
            process.getClass();
            // A process that has already exited counts as destroyed at once.
            if (!process.isAlive()) return true;
            try {
                // Closing stdin first lets a process that reads its input see end of input and
                // exit on its own; failures here are ignored.
                process.getOutputStream().close();
            } catch (Throwable ignored) {
            }
            if (process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) return true;

            // The pid is taken from the process's string form, matching "pid=" followed by digits.
            // If the text has no such match, pidValue becomes -1 and only destroy() is used.
            Pattern pattern = Pattern.compile("pid=(\\d+)");
            pattern.getClass();
            String str = process.toString();
            str.getClass();
            Matcher matcher = pattern.matcher(str);
            matcher.getClass();
            MatchResult match = new Regex(pattern.pattern()).find(str, 0);
            String trimmed;
            Integer pid = null;
            if (match != null && (trimmed = match.getGroupValues().get(1)) != null) {
                pid = NumberParsing.parseIntOrNull(trimmed, 10);
            }
            int pidValue = (pid == null) ? -1 : pid;

            // Only a positive pid is signalled directly; 0 or -1 falls back to destroy().
            if (pidValue > 0) {
                try {
                    Os.kill(pidValue, OsConstants.SIGTERM);
                } catch (Throwable ignored) {
                }
                // The process gets 2000 ms to exit after SIGTERM before its children are searched
                // out.
                if (process.waitFor(2000L, TimeUnit.MILLISECONDS)) return true;

                // Kill children and session members of the process until none are left.
                for (int iter = 0; iter < 50; iter++) {
                    // Each pass rescans /proc, and at most 50 passes run.
                    File procDir = new File("/proc");
                    String[] entries = procDir.list();
                    int killed = 0;
                    if (entries != null) {
                        for (String entry : entries) {
                            entry.getClass();
                            Integer candidateVal = NumberParsing.parseIntOrNull(entry, 10);
                            if (candidateVal == null) continue;
                            int candidate = candidateVal;
                            // The root pid is skipped here; it gets its SIGKILL after the loop.
                            if (candidate == pidValue) continue;
                            Object rawStat;
                            try {
                                String text = FileLinks.readText(new File("/proc/" + candidate + "/stat"));
                                rawStat = text;
                            } catch (Throwable throwable) {
                                rawStat = new Failure(throwable);
                            }
                            String stat = (String) ((rawStat instanceof Failure) ? null : rawStat);
                            // A stat file that cannot be read, for example because that process
                            // has already exited, skips the entry.
                            if (stat == null) continue;
                            // Splitting after the last ')' skips the command name, which may hold
                            // spaces or parentheses. For example, "123 (a b) S 100 123 100 ..."
                            // gives fields [S, 100, 123, 100, ...], so ppid is field 1 (100) and
                            // the session id is field 3 (100).
                            String afterParen = StringsKt.substringAfterLast(stat, ')', stat);
                            String trimmedStat = StringsKt.trim((CharSequence) afterParen).toString();
                            List<String> fields = (List<String>) StringsKt.split(trimmedStat, new char[]{' '}, false, 0);
                            String ppidField = (String) CollectionsKt.getOrNull(fields, 1);
                            Integer ppid = null;
                            if (ppidField != null) {
                                ppid = NumberParsing.parseIntOrNull(ppidField, 10);
                            }
                            String session = (String) CollectionsKt.getOrNull(fields, 3);
                            Integer sessionId = null;
                            if (session != null) {
                                sessionId = NumberParsing.parseIntOrNull(session, 10);
                            }
                            // A process is killed if it is a direct child of pidValue or belongs
                            // to the session that pidValue leads.
                            boolean matches = (sessionId != null && sessionId == pidValue)
                                    || (ppid != null && ppid == pidValue);
                            if (!matches) continue;
                            Object result;
                            try {
                                Os.kill(candidate, OsConstants.SIGKILL);
                                result = Unit.INSTANCE;
                            } catch (Throwable throwable) {
                                result = new Failure(throwable);
                            }
                            if (result instanceof Failure) continue;
                            // Only successful kills are counted, so a failed SIGKILL does not keep
                            // the loop going.
                            killed++;
                        }
                    }
                    // A pass that kills nothing ends the loop; otherwise it waits 20 ms and scans
                    // again.
                    if (killed == 0) break;
                    Thread.sleep(20L);
                }
                try {
                    Os.kill(pidValue, OsConstants.SIGKILL);
                } catch (Throwable ignored) {
                }
            } else {
                process.destroy();
            }

            // Every path ends with this 3000 ms wait, and its result is the return value; a
            // timeout is logged with the pid.
            boolean exited = process.waitFor(3000L, TimeUnit.MILLISECONDS);
            if (!exited) {
                Log.e("Nimbus.proot", "process tree of pid " + pidValue + " still alive after terminate()", null);
            }
            return exited;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
