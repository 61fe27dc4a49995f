/*
 * Starts the DownloadTask's process through ProotLauncher.createProcess, then two daemon threads
 * drain stdout and stderr through one shared collector that appends each line to a bounded deque
 * under its lock before forwarding it to onLine. The thread running invokeSuspend blocks in
 * waitFor; nothing here suspends. After the wait each drainer gets up to 2 s to finish, and the
 * kept lines are joined into the ProcessResult.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one command through proot to its end: starts it, hands every output line (stdout and
 * stderr) to onLine while keeping the last 50, and waits up to timeoutMs (0 or less: no limit),
 * after which the process tree is stopped and the exit code reads -1.
 */
public final class ProotStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProotLauncher launcher;
    public final DownloadTask task;
    public final long timeoutMs;
    public final Function1 onLine;

    public ProotStartTask(ProotLauncher launcher, DownloadTask task, long timeoutMs, Function1 onLine, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
        this.task = task;
        this.timeoutMs = timeoutMs;
        this.onLine = onLine;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProotStartTask(launcher, task, timeoutMs, onLine, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProotStartTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Process process = launcher.createProcess(task);
        // Both drainer threads write here, so every access, the final join included, holds this
        // deque's lock.
        ArrayDeque<String> tail = new ArrayDeque<>();
        Function1 collect = line -> {
            synchronized (tail) {
                tail.addLast((String) line);
                if (tail.size() > 50) tail.removeFirst();
            }
            // onLine runs on the drainer threads, concurrently for stdout and stderr, not on the
            // coroutine's thread.
            return onLine.invoke(line);
        };
        Thread out = ThreadsKt.thread(true, false, null, "proot-out", -1, new StreamDrainer(process.getInputStream(), collect, (byte) 11));
        Thread err = ThreadsKt.thread(true, false, null, "proot-err", -1, new StreamDrainer(process.getErrorStream(), collect, (byte) 11));
        int exitCode;
        try {
            if (timeoutMs > 0 && !process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                ProcessUtil.destroyProcessTree(process, 2000L);
                exitCode = -1;
            } else {
                exitCode = process.waitFor();
            }
            // Each join waits at most 2 s, so lines a drainer has not handed over by then are
            // missing from the result.
            out.join(2000L);
            err.join(2000L);
        } catch (InterruptedException e) {
            // An interrupt during the waits also stops the process tree, restores the thread's
            // interrupt flag for the caller and reports -1.
            ProcessUtil.destroyProcessTree(process, 2000L);
            Thread.currentThread().interrupt();
            exitCode = -1;
        }
        synchronized (tail) {
            return new ProcessResult(exitCode, String.join("\n", tail));
        }
    }
}
