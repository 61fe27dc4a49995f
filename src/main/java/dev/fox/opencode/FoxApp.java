package dev.fox.opencode;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AndroidContext;
import unnamed.AppPaths;
import unnamed.ArgumentChecks;
import unnamed.SwitchTask;
import unnamed.Coroutines;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result.Failure;
import okhttp3.OkHttpClient;
import unnamed.FoxAppCompanion;
import unnamed.GlobalHooks;
import unnamed.Intrinsics;
import unnamed.ModelListener;
import unnamed.ModelRepository;
import unnamed.NativeLoader;
import unnamed.NotificationBuilder;
import unnamed.Notifier;
import unnamed.ProotLauncher;
import unnamed.RootfsConfig;
import unnamed.SharedLambda;
import unnamed.SlotCallback;
import unnamed.SlotClient;
import unnamed.SnapshotStore;
import unnamed.StartupTask;
import unnamed.StorageSpaceChecker;
import unnamed.StringUtils;

/**
 * Process-wide state: paths, rootfs config, launcher, storage checker and
 * notification channels. The container is only wired up in the main process
 * (a process name without ':').
 */
public final class FoxApp extends Application {
    public static final FoxAppCompanion Companion = new FoxAppCompanion();

    public final Lazy scopeLazy = LazyKt.lazy(new SharedLambda((byte) 27));
    public final Lazy containerLazy = LazyKt.lazy(new SwitchTask(this, (byte) 16));
    public AppPaths paths;
    public RootfsConfig rootfsConfig;
    public ProotLauncher runtime;
    public StorageSpaceChecker space;

    static {
        // The native library is loaded when this class is initialised, before any ProotLauncher
        // can be created.
        NativeLoader.load(ProotLauncher.class);
    }

    public final OkHttpClient getScope() {
        return (OkHttpClient) scopeLazy.getValue();
    }

    public final AppPaths getPaths() {
        AppPaths appPaths = paths;
        if (appPaths != null) {
            return appPaths;
        }
        // Each getter throws if called before onCreate has assigned its field.
        Intrinsics.throwUninitializedPropertyAccessException("paths");
        throw null;
    }

    public final RootfsConfig getRootfsConfig() {
        RootfsConfig rootfsConfig = this.rootfsConfig;
        if (rootfsConfig != null) {
            return rootfsConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootfsConfig");
        throw null;
    }

    public final StorageSpaceChecker getSpace() {
        StorageSpaceChecker storageSpaceChecker = space;
        if (storageSpaceChecker != null) {
            return storageSpaceChecker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("space");
        throw null;
    }

    public final void notifyChat(String chatId, String channelId, String text) {
        NotificationBuilder builder = new NotificationBuilder(this, channelId);
        builder.notification.icon = R.drawable.ic_stat_fox;
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.app_name));
        builder.contentText = NotificationBuilder.limitLength(text);
        // 16 is FLAG_AUTO_CANCEL, so the notification is dismissed when tapped.
        builder.addFlag(16);
        // The request code is the chat id's hash, so each chat keeps its own PendingIntent instead
        // of overwriting one shared entry. 536870912 is FLAG_ACTIVITY_SINGLE_TOP, which sends the
        // extra to onNewIntent of an existing activity; 201326592 is FLAG_UPDATE_CURRENT |
        // FLAG_IMMUTABLE.
        PendingIntent activity = PendingIntent.getActivity(this, chatId.hashCode(), new Intent(this, MainActivity.class).putExtra("chat", chatId).addFlags(536870912), 201326592);
        activity.getClass();
        builder.contentIntent = activity;
        Notification notification = builder.build();
        notification.getClass();
        try {
            // The notification id is also the chat id's hash, so a newer message for the same chat
            // replaces the old notification. Any failure to post is ignored.
            new Notifier(this).notify(chatId.hashCode(), notification);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        Context context = AndroidContext.appContext;
        // Replaces the shared app context so later resource lookups follow the new configuration.
        AndroidContext.appContext = createConfigurationContext(configuration);
        AndroidContext.context = AndroidContext.appContext;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = AndroidContext.appContext;
        // The static app context is set before the objects below are built, in case their
        // constructors read it.
        AndroidContext.appContext = this;
        AndroidContext.context = this;
        // Order matters: rootfsConfig needs paths, and the launcher and space checker need what
        // comes before them.
        paths = new AppPaths(this);
        rootfsConfig = new RootfsConfig(this, getPaths());
        runtime = new ProotLauncher(getPaths(), getRootfsConfig());
        space = new StorageSpaceChecker(this, getPaths());
        // Importance 2 is LOW, 3 DEFAULT and 4 HIGH, so "attention" is the only channel that can
        // pop up.
        getSystemService(NotificationManager.class).createNotificationChannels(ArgumentChecks.listOf(new NotificationChannel[]{new NotificationChannel("bootstrap", getString(R.string.ch_bootstrap), 2), new NotificationChannel("runtime", getString(R.string.ch_runtime), 2), new NotificationChannel("turn", getString(R.string.ch_turn), 3), new NotificationChannel("attention", getString(R.string.ch_attention), 4), new NotificationChannel("system", getString(R.string.ch_system), 3)}));
        Log.i("Fox.app", "process " + Application.getProcessName() + " pid=" + android.os.Process.myPid() + " started");
        String processName = Application.getProcessName();
        processName.getClass();
        // Processes whose name contains ':' are the per-slot service processes (named package +
        // ":rt" + index), so they get paths and channels but never build the model container or
        // touch slots.
        if (StringUtils.contains(processName, ':')) {
            return;
        }
        ModelRepository container = (ModelRepository) containerLazy.getValue();
        container.getClass();
        GlobalHooks.instance.watch(this);
        GlobalHooks.instance.observers.add(new ModelListener(container));
        ArrayList slots = container.jobs.slots;
        int size = slots.size();
        // Callbacks are attached before the re-bind loop below, so connection events from those
        // binds already reach the container.
        for (int index = 0; index < size; index++) {
            ((SlotClient) slots.get(index)).stateCallback = new SlotCallback(container, (byte) 3);
        }
        // Re-bind to slot processes that are still running.
        Iterator it = container.jobs.slots.iterator();
        while (it.hasNext()) {
            SlotClient slotClient = (SlotClient) it.next();
            if (!slotClient.bound) {
                Object alive;
                try {
                    // A slot counts as alive only if a process named package + ":rt" + slotIndex
                    // is running. If the lookup throws, the slot is treated as not alive and is
                    // left unbound.
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = slotClient.context.getSystemService(ActivityManager.class).getRunningAppProcesses();
                    boolean z = false;
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> it2 = runningAppProcesses.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(it2.next().processName, slotClient.context.getPackageName() + ":rt" + slotClient.slotIndex)) {
                                z = true;
                                break;
                            }
                        }
                    }
                    alive = z;
                } catch (Throwable e) {
                    alive = new Failure(e);
                }
                if (alive instanceof Failure) {
                    alive = Boolean.FALSE;
                }
                if ((Boolean) alive) {
                    // Flag 1 is BIND_AUTO_CREATE. bound records whether bindService accepted the
                    // request.
                    slotClient.bound = slotClient.context.bindService(new Intent(slotClient.context, slotClient.serviceClass), slotClient.connection, 1);
                    Log.i("Fox.slotc", "slot " + slotClient.slotIndex + " process alive, re-bound=" + slotClient.bound);
                }
            }
        }
        // Startup work is launched only after running slot processes have been re-bound.
        Coroutines.launch(container.scope, null, new StartupTask(container, null, (byte) 1), 3);
    }

    public SnapshotStore snapshots;

    public final synchronized SnapshotStore getSnapshots() {
        if (snapshots == null) snapshots = new SnapshotStore(getPaths());
        return snapshots;
    }

    public final StorageSpaceChecker getStorage() {
        return getSpace();
    }

    public final StorageSpaceChecker storageInfo() {
        return getSpace();
    }
}
