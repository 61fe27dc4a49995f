/*
 * Rebuilds a DownloadTask from the request Bundle (argv, cwd, env, bind specs, tmp) and starts it
 * through the app runtime's createProcess. The process sits in trackedProcesses under the request
 * id while it runs; if activeKeys already held that id, the entry is removed and the new tree
 * stopped at once. Two daemon threads stream output through DispatchLambda2, which also fills the
 * shared tail, and the final reply goes to replyTo or, when that is null, through the service's
 * sendToClient.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs a command the main process sent to the slot (message 2) in the base rootfs: each output
 * line goes back as message 101 (stream 1 or 2, through DispatchLambda2 5), the exit code and the last lines as
 * message 102.
 * A cancel (message 3) ends it; at the timeout it is stopped and its exit code reads -1.
 */
public final class RequestTask implements Runnable {
    public final SlotService service;
    public final int requestId;
    public final Bundle request;
    public final Messenger replyTo;

    public RequestTask(SlotService service, int requestId, Bundle request, Messenger replyTo) {
        this.service = service;
        this.requestId = requestId;
        this.request = request;
        this.replyTo = replyTo;
    }

    @Override
    public final void run() {
        ArrayDeque<String> tail = new ArrayDeque<>();
        // Stays -1 unless waitFor finishes within the timeout, so a timeout or anything thrown
        // before exitValue reports -1.
        int code = -1;
        try {
            Bundle envBundle = request.getBundle("env");
            LinkedHashMap env = new LinkedHashMap();
            if (envBundle != null) for (String key : envBundle.keySet()) env.put(key, envBundle.getString(key));
            ArrayList binds = new ArrayList();
            ArrayList<String> bindSpecs = request.getStringArrayList("binds");
            if (bindSpecs != null) for (String spec : bindSpecs) {
                // Splits at the last colon, so a host path may itself hold colons:
                // "/data/a:b:/mnt" binds "/data/a:b" to "/mnt"; a spec without a colon makes
                // substring throw, which the catch turns into a tail line.
                int colon = spec.lastIndexOf(':');
                binds.add(new Pair(new File(spec.substring(0, colon)), spec.substring(colon + 1)));
            }
            String tmp = request.getString("tmp");
            DownloadTask task = new DownloadTask(request.getStringArrayList("argv"), env, request.getString("cwd"), binds, null, null, null, tmp == null ? null : new File(tmp));
            Process process = service.getFoxApp().runtime.createProcess(task);
            // Registered before the activeKeys check, so the process is reachable by request id
            // from the moment it exists until the finally block removes it.
            service.trackedProcesses.put(requestId, process);
            // remove both tests and clears the entry, so the stop happens once; the task still
            // goes on to wait, drain and reply.
            if (service.activeKeys.remove(requestId)) ProcessUtil.destroyProcessTree(process, 2000L);
            Thread out = ThreadsKt.thread(true, false, null, "exec-out-" + requestId, -1, new StreamDrainer(process.getInputStream(), lines(1, tail), (byte) 11));
            Thread err = ThreadsKt.thread(true, false, null, "exec-err-" + requestId, -1, new StreamDrainer(process.getErrorStream(), lines(2, tail), (byte) 11));
            // A request without a timeout waits 600000 ms, ten minutes.
            if (process.waitFor(request.getLong("timeout", 600000L), TimeUnit.MILLISECONDS)) {
                code = process.exitValue();
            } else {
                ProcessUtil.destroyProcessTree(process, 2000L);
            }
            out.join(2000L);
            err.join(2000L);
        } catch (Throwable e) {
            synchronized (tail) {
                // String.valueOf turns a null message into "null", and a reply is still sent
                // below.
                tail.addLast(String.valueOf(e.getMessage()));
            }
        } finally {
            // Runs on every path, so neither map keeps the id once this task ends.
            service.trackedProcesses.remove(requestId);
            service.activeKeys.remove(requestId);
        }
        Bundle result = new Bundle();
        result.putInt("req", requestId);
        result.putInt("code", code);
        // A drainer may still be running if its join expired, so the tail is read under its lock.
        synchronized (tail) {
            result.putString("tail", String.join("\n", tail));
        }
        reply(102, result);
    }

    /** DispatchLambda2 5 keeps the newest 60 lines ("[chatinit]" lines only when they tell of an exit or shutdown) and sends each. */
    private Function1 lines(int stream, ArrayDeque<String> tail) {
        DispatchLambda2 output = new DispatchLambda2(tail, replyTo != null ? replyTo : service.clientMessenger, service, requestId);
        return line -> output.invoke(stream, line);
    }

    private void reply(int what, Bundle data) {
        if (replyTo == null) {
            service.sendToClient(what, data);
            return;
        }
        // A failed send, such as to a dead receiving process, is swallowed, so the task ends
        // normally even if nobody gets the result.
        Message message = Message.obtain(null, what);
        message.setData(data);
        try {
            replyTo.send(message);
        } catch (Exception ignored) {
        }
    }
}
