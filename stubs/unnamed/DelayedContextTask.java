package unnamed;

import android.content.Context;

/** Stands in for AndroidX profileinstaller's delayed profile write; no profile is written here. Compile-only. */
public final class DelayedContextTask implements Runnable {
    public final Context context;
    public final byte kind;

    public DelayedContextTask(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
