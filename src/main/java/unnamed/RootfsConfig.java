/*
 * The constructor does all the work: it creates the proc directory and writes one text file per
 * table entry, overwriting what was there. Most contents are constants; stat holds a total cpu
 * line, then one all-zero line per available processor, and a boot time derived from the clocks,
 * while uptime is elapsedRealtime in seconds.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

/**
 * The stand-in /proc entries that Android hides from apps, written to paths.procDir when the app
 * starts; ProotLauncher binds each file over its /proc path.
 */
public final class RootfsConfig {
    public final AppPaths paths;

    public RootfsConfig(Context context, AppPaths paths) {
        this.paths = paths;
        paths.procDir.mkdirs();
        int cpus = Runtime.getRuntime().availableProcessors();
        StringBuilder stat = new StringBuilder("cpu  0 0 0 0 0 0 0 0 0 0\n");
        for (int i = 0; i < cpus; i++) {
            stat.append("cpu").append(i).append(" 0 0 0 0 0 0 0 0 0 0\n");
        }
        // btime is wall-clock time minus time since boot, in whole seconds: 1,000,000,000 ms with
        // 400,000 ms since boot gives 999600.
        stat.append("intr 0\nctxt 0\nbtime ").append((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000).append("\nprocesses 1\nprocs_running 1\nprocs_blocked 0\n");
        String[][] files = {
                {"loadavg", "0.00 0.00 0.00 1/1 1\n"},
                {"stat", stat.toString()},
                {"uptime", String.format(java.util.Locale.ROOT, "%.2f 0.00\n", SystemClock.elapsedRealtime() / 1000.0)},
                {"version", "Linux version " + System.getProperty("os.version") + " (fox@localhost) #1 SMP PREEMPT\n"},
                {"vmstat", "nr_free_pages 0\nnr_inactive_anon 0\nnr_active_anon 0\npgpgin 0\npgpgout 0\n"},
                {"cap_last_cap", "40\n"},
                {"max_user_watches", "524288\n"},
                {"overflowuid", "65534\n"},
                {"overflowgid", "65534\n"},
        };
        for (String[] file : files) {
            FileLinks.writeText(new File(paths.procDir, file[0]), file[1]);
        }
    }
}
