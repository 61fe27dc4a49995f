/*
 * Hosts one chat runtime per slot and keeps the main process informed through the client
 * Messenger. Incoming start commands mark a turn, promote the service to the foreground and take a
 * timed partial wake lock. A periodic tick on the slot's handler thread renews the lock, leaves
 * the foreground once a grace period has passed and stops runtimes that have idled too long.
 * Runtime state changes arrive through onRuntimeState, which filters out stale sources. State
 * changes and status reports go to the client as bundles built by statusBundle.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import dev.fox.opencode.FoxApp;
import dev.fox.opencode.MainActivity;
import dev.fox.opencode.R;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Service hosting one chat runtime per slot. Status goes to the main
 * process through the client Messenger.
 */
public abstract class SlotService extends Service implements RuntimeHost {

  public static final SlotServiceCompanion Companion = new SlotServiceCompanion();

  /**
   * Created lazily and shared by acquire, renewal and release.
   */
  public PowerManager.WakeLock wakeLock;
  /**
   * Measured on the elapsedRealtime clock; tick compares it with now to decide when to renew the
   * lock.
   */
  public long wakeLockAcquiredAt;
  public HandlerThread thread;
  public Handler handler;
  public Messenger messenger;
  public volatile Messenger clientMessenger;

  /**
   * Identity matters: onRuntimeState ignores callbacks from any runtime that is no longer this
   * one.
   */
  public volatile ChatRuntime runtime;
  public volatile String error;
  public volatile boolean foreground;
  public volatile String foregroundError;

  /**
   * lastTurnAt and idleSince use elapsedRealtime. A value of 0 in idleSince means the runtime is
   * busy or starting.
   */
  public volatile long lastTurnAt;
  public volatile boolean turnPending;
  public volatile long idleSince;
  public volatile boolean stopRequested;
  /** While set, the tick keeps the foreground state and the wake lock. */
  public volatile boolean restarting;

  public final ExecutorService workers = Executors.newCachedThreadPool();
  public final ConcurrentHashMap requests = new ConcurrentHashMap<>();
  public final AtomicInteger nextRequestId = new AtomicInteger(0);
  public final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
  public final ConcurrentHashMap trackedProcesses = new ConcurrentHashMap<>();
  public final ConcurrentHashMap.KeySetView activeKeys = ConcurrentHashMap.newKeySet();
  /**
   * One of the runtime state strings, such as "starting", "ready", "stopped" or "failed". It
   * starts as "stopped".
   */
  public volatile String state = "stopped";
  /** Idle time after which a ready, non-busy runtime is stopped. */
  public volatile long idleTimeoutMs = 900000L;

  /**
   * Because the lock is not reference counted, repeated calls only re-arm the 30-minute timeout
   * rather than stacking holds, and a single release frees it.
   */
  public final void acquireWakeLock() {
    PowerManager powerManager = getSystemService(PowerManager.class);
    PowerManager.WakeLock lock = wakeLock;
    if (lock == null) {
      // 1 = PARTIAL_WAKE_LOCK
      lock = powerManager.newWakeLock(1, "FoxOpenCode:turn" + slotIndex());
      lock.setReferenceCounted(false);
      wakeLock = lock;
    }
    lock.acquire(1800000L);
    wakeLockAcquiredAt = SystemClock.elapsedRealtime();
  }

  public final FoxApp getFoxApp() {
    Application app = getApplication();
    return (FoxApp) app;
  }

  /** Slot number; 0 unless a subclass overrides it. */
  public int slotIndex() {
    return 0;
  }

  /**
   * Builds the per-slot notification. When forced, or when not yet in the foreground, it calls
   * startForeground; otherwise it only reposts under the same id. A failure is recorded in
   * foregroundError and published rather than thrown.
   */
  public final void showTurnNotification(boolean force) {
    ChatRuntime r = runtime;
    // The title shows "running" when the runtime is busy or the slot is still starting, and
    // "finishing" otherwise.
    boolean running = r != null && r.busy || state.equals("starting");
    // FLAG_ACTIVITY_SINGLE_TOP; FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
    PendingIntent open = PendingIntent.getActivity(this, 0,
        new Intent(this, MainActivity.class).addFlags(536870912), 201326592);
    // The request code is the slot index, so each slot's abort intent stays distinct from the
    // others.
    PendingIntent abort = PendingIntent.getService(this, slotIndex(),
        new Intent(this, getClass()).setAction("dev.fox.opencode.action.ABORT"), 201326592);
    NotificationBuilder builder = new NotificationBuilder(this, "runtime");
    builder.notification.icon = R.drawable.ic_stat_fox;
    builder.contentTitle = NotificationBuilder.limitText(
        getString(running ? R.string.notif_turn_running : R.string.notif_turn_finishing));
    builder.contentText = NotificationBuilder.limitText(
        getString(R.string.notif_slot, Integer.valueOf(slotIndex() + 1)));
    builder.setFlag(2);
    builder.setFlag(8);
    builder.groupKey = "runtime";
    builder.contentIntent = open;
    String stopLabel = getString(R.string.action_stop);
    builder.actions.add(new NotificationAction(stopLabel, abort));
    builder.silent = true;
    Notification notification = builder.build();
    try {
      if (!force && foreground) {
        getSystemService(NotificationManager.class).notify(slotIndex() + 2000, notification);
      } else {
        // special-use service type from API 34, data-sync before
        int type = Build.VERSION.SDK_INT >= 34 ? 1073741824 : 1;
        // The notification id is the slot index plus 2000, so slot 0 uses 2000 and slot 1 uses
        // 2001.
        startForeground(slotIndex() + 2000, notification, type);
        foreground = true;
        foregroundError = null;
        Log.i("Fox.slot", "slot " + slotIndex() + " foreground (turn)");
      }
    } catch (Exception e) {
      foreground = false;
      foregroundError = Exceptions.concat3(e.getClass().getSimpleName(), ": ", e.getMessage());
      Log.e("Fox.slot", "startForeground refused", e);
    }
    publishStatus();
  }

  /**
   * Does nothing unless the service is in the foreground. It also clears turnPending, so the
   * tick's grace check no longer counts a pending turn.
   */
  public final void leaveForeground(String reason) {
    if (!foreground) {
      return;
    }
    stopForeground(1);
    foreground = false;
    turnPending = false;
    releaseWakeLock();
    Log.i("Fox.slot", "slot " + slotIndex() + " left foreground (" + reason + ")");
    publishStatus();
  }

  /**
   * Two kinds of update are dropped: any update from a runtime that has since been replaced, and a
   * "ready" update from a runtime that is stopping.
   */
  public final void onRuntimeState(ChatRuntime source, String newState, String newError) {
    if (runtime != source) {
      Log.i("Fox.slot", "slot " + slotIndex() + ": ignoring " + newState + " from replaced runtime " + source.chatId);
      return;
    }
    if (newState.equals("ready") && source.stopping) {
      return;
    }
    state = newState;
    error = newError;
    if (newState.equals("stopped") || newState.equals("failed")) {
      leaveForeground(newState);
      // The lock is released here even when not in the foreground, because leaveForeground returns
      // early in that case.
      releaseWakeLock();
    }
    Log.i("Fox.slot", "slot " + slotIndex() + " chat " + source.chatId + " -> " + newState + " "
        + (newError == null ? "" : newError));
    // Message 103 carries the new state, built from the reporting runtime.
    sendToClient(103, statusBundle(source, newState));
  }

  public final void releaseWakeLock() {
    try {
      PowerManager.WakeLock lock = wakeLock;
      if (lock != null && lock.isHeld()) {
        PowerManager.WakeLock current = wakeLock;
        if (current != null) {
          current.release();
        }
      }
    } catch (Throwable ignored) {}
  }

  /**
   * The message is dropped quietly if no client has registered, and a send failure is only logged.
   */
  public final void sendToClient(int what, Bundle data) {
    Messenger client = clientMessenger;
    if (client == null) {
      return;
    }
    try {
      Message message = Message.obtain(null, what);
      message.setData(data);
      client.send(message);
    } catch (Exception e) {
      Log.w("Fox.slot", "main unreachable: " + e.getMessage(), null);
    }
  }

  /**
   * Sends message 104 with the status plus the runtime's memory use, in kB, and this process's
   * pid. The memory value stays 0 when there is no runtime or its session id is not positive.
   */
  public final void publishStatus() {
    ChatRuntime r = runtime;
    Bundle bundle = statusBundle(r, r == null ? "stopped" : state);
    long rssKb = 0L;
    if (r != null) {
      int sessionId = r.sessionId;
      if (sessionId > 0) {
        File[] entries = new File("/proc").listFiles();
        if (entries != null) {
          // Sum VmRSS of every process whose stat session field matches.
          processes:
          for (File dir : entries) {
            // Only all-digit /proc entries are process directories.
            String name = dir.getName();
            for (int k = 0; k < name.length(); k++) {
              if (!Character.isDigit(name.charAt(k))) {
                continue processes;
              }
            }
            String stat;
            try {
              stat = FileLinks.readText(new File(dir, "stat"));
            } catch (Throwable e) {
              stat = null;
            }
            if (stat == null) {
              continue;
            }
            // Text after the last ')' skips the command name, which may contain spaces. Index 3 of
            // the rest is the session field. For example, "123 (sh) S 1 123 456 ..." yields "456".
            String field = (String) CollectionsKt.getOrNull(
                StringsKt.split(StringsKt.trim((CharSequence) StringsKt.substringAfterLast(stat, ')', stat)).toString(),
                    new char[]{' '}, false, 0), 3);
            if (field == null) {
              continue;
            }
            Integer value = StringsKt.toIntOrNull(field, 10);
            if (value == null || value.intValue() != sessionId) {
              continue;
            }
            String status;
            try {
              status = FileLinks.readText(new File(dir, "status"));
            } catch (Throwable e) {
              status = null;
            }
            if (status == null) {
              continue;
            }
            Pattern pattern = Pattern.compile("VmRSS:\\s+(\\d+)");
            Matcher matcher = pattern.matcher(status);
            MatchResult match = new Regex(pattern.pattern()).find(status, 0);
            if (match != null) {
              rssKb += Long.parseLong((String) match.getGroupValues().get(1));
            }
          }
        }
      }
    }
    bundle.putLong("rss", rssKb);
    bundle.putInt("pid", android.os.Process.myPid());
    sendToClient(104, bundle);
  }

  /**
   * Port, password and busy are reported only in state "ready" with a runtime. Otherwise they
   * default to -1, null and false.
   */
  public final Bundle statusBundle(ChatRuntime r, String s) {
    Bundle bundle = new Bundle();
    bundle.putInt("slot", slotIndex());
    bundle.putString("chat", r != null ? r.chatId : null);
    bundle.putString("state", s);
    bundle.putInt("port", Intrinsics.areEqual(s, "ready") && r != null ? r.port : -1);
    bundle.putString("password", Intrinsics.areEqual(s, "ready") && r != null ? r.password : null);
    bundle.putBoolean("busy", Intrinsics.areEqual(s, "ready") && r != null && r.busy);
    bundle.putString("error", error);
    bundle.putLong("gen", r != null ? r.generation : 0L);
    bundle.putBoolean("fg", foreground);
    bundle.putString("fgsError", foregroundError);
    return bundle;
  }

  /**
   * Runs the service's timing rules. Timestamps come from elapsedRealtime, while the idle stop
   * compares wall-clock time with busySince.
   */
  public final void tick() {
    try {
      ChatRuntime r = runtime;
      long now = SystemClock.elapsedRealtime();
      boolean busy = r != null && r.busy;
      boolean starting = state.equals("starting");
      // Foreground state was dropped without our leaveForeground.
      if (foreground && getForegroundServiceType() == 0) {
        foreground = false;
        releaseWakeLock();
      }
      // idleSince marks the first tick on which the runtime was neither busy nor starting.
      if (!busy && !starting) {
        if (idleSince == 0L) {
          idleSince = now;
        }
      } else {
        idleSince = 0L;
      }
      // Renew the 30-minute wake lock before it runs out.
      if (foreground && (busy || starting || restarting) && now - wakeLockAcquiredAt > 1500000L) {
        acquireWakeLock();
      }
      // Grace lasts up to 10 minutes after a turn. It holds while a turn waits for a runtime,
      // while the slot is starting, or during the first minute of idleness.
      boolean inGrace = now - lastTurnAt < 600000L
          && (r == null && turnPending || starting || !busy && idleSince != 0L && now - idleSince < 60000L);
      // Example: a turn at t=0 whose runtime stays busy until t=100 s gets idleSince at the next
      // tick, about 105 s. The service leaves the foreground on the first tick after about 165 s.
      if (foreground && !busy && !starting && !restarting && now - lastTurnAt > 60000L && idleSince != 0L
          && now - idleSince > 60000L && !inGrace) {
        leaveForeground("grace over");
      }
      // The idle stop applies only outside the foreground, so a runtime that has just finished a
      // turn is not stopped during grace. The default limit is 15 minutes.
      if (r != null && !busy && state.equals("ready") && System.currentTimeMillis() - r.busySince > idleTimeoutMs
          && !foreground) {
        Log.i("Fox.slot", "slot " + slotIndex() + " idle stop of chat " + r.chatId);
        workers.execute(new RuntimeTask(r, (byte) 2));
      }
    } catch (Throwable e) {
      Log.e("Fox.slot", "tick failed", e);
    } finally {
      // Posted in finally so the 15-second schedule continues even when the body throws.
      handler.postDelayed(new ActionRunnable(this, (byte) 1), 15000L);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return messenger.getBinder();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    thread = new HandlerThread(Exceptions.appendNumber("slot", slotIndex()));
    thread.start();
    Looper looper = thread.getLooper();
    handler = new Handler(looper, new ServiceMessageHandler(this, (byte) 1));
    messenger = new Messenger(handler);
    // Schedules the first delayed action 15 seconds after creation, on the slot's own thread.
    handler.postDelayed(new ActionRunnable(this, (byte) 2), 15_000);
    Log.i("Fox.slot", "slot " + slotIndex() + " created pid=" + android.os.Process.myPid());
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int id) {
    String action = intent != null ? intent.getAction() : null;
    if (action != null) {
      switch (action) {
        case "dev.fox.opencode.action.TURN":
          // turnPending keeps tick's grace open while no runtime exists yet. Refreshing busySince
          // restarts the idle-stop clock.
          lastTurnAt = SystemClock.elapsedRealtime();
          if (runtime == null) turnPending = true;
          showTurnNotification(true);
          // The lock is taken only if promotion to the foreground succeeded.
          if (foreground) acquireWakeLock();
          ChatRuntime r0 = runtime;
          if (r0 != null) r0.busySince = System.currentTimeMillis();
          break;
        case "dev.fox.opencode.action.ABORT":
          // Abort work runs on the worker pool, off the main thread.
          workers.execute(new ActionRunnable(this, (byte) 0));
          break;
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public final void onDestroy() {
    Log.i("Fox.slot", "slot " + slotIndex() + " destroyed");
    ChatRuntime r = runtime;
    if (r != null) try { r.stop(); } catch (Throwable ignored) {}
    // Each tracked process is given 2000 ms to exit.
    for (Process p : (Collection<Process>) trackedProcesses.values()) ProotLauncher.Companion.destroyProcess(p, 2000L);
    releaseWakeLock();
    thread.quitSafely();
    workers.shutdownNow();
    serialExecutor.shutdownNow();
    super.onDestroy();
  }

  /** Screen captures the runtime asked the main process for, by capture id, each waiting for its reply (message 8). */
  public final ConcurrentHashMap runtimesByChat = new ConcurrentHashMap<>();

  public final void reportStats() {
    publishStatus();
  }

  public final void sendToMain(int what, Bundle data) {
    sendToClient(what, data);
  }
}
