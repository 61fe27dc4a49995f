/*
 * Each case byte pairs a receiver and an argument with its own body. Case 0 starts the server
 * manager and requests OAuth authorization for a provider name, returning the outcome as a Result.
 * Case 2 tests whether a job state has left the awaited slot and chat or reached an end status.
 * Case 3 measures a chat's directory size, case 4 pushes stored preferences and the model list
 * into two setters, and the rest launch two message collectors. invoke calls create to make a
 * fresh instance bound to its first argument, then runs invokeSuspend on that copy.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.install.InstallResultReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.concurrent.CancellationException;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Job;
import kotlin.Pair;

/**
 * Coroutine body shared by several call sites; {@code caseIndex} selects which one runs.
 * Case 1 installs an APK through a {@link PackageInstaller} session and reports the
 * result to {@link InstallResultReceiver}.
 */
public final class InstallApkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Cast differently in each case: the model repository (0, 3, 4), the Context (1), the awaited
     * JobState (2) or the MessageSource (default).
     */
    public final Object receiver;
    /**
     * create sets this to the first argument passed to invoke, a scope or, in case 2, a JobState;
     * in case 4 it instead holds the settings setter from the four-argument constructor.
     */
    public Object element;
    /**
     * Cast per case: provider name, APK file, chat id, ChatMeta, models setter or action target.
     */
    public final Object argument;
    public final byte caseIndex;

    public InstallApkCoroutine(Object receiver, Object argument, Continuation completion, byte caseIndex) {
        // Arity 2 matches the two parameters of invoke.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Case 4 needs three captured values, so this constructor puts the settings setter in element,
     * the field the other cases fill from create.
     */
    public InstallApkCoroutine(ModelRepository repository, StateSetter settingsSetter, StateSetter modelsSetter, Continuation completion) {
        super(2, completion);
        this.caseIndex = 4;
        this.receiver = repository;
        this.element = settingsSetter;
        this.argument = modelsSetter;
    }

    /**
     * Cases 1 and 4 discard the body's return and always return Unit; the others return what
     * invokeSuspend produced: a Result, a Boolean, a Long or a Job.
     */
    @Override public Object invoke(Object object, Object object2) {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                return ((InstallApkCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
            }
            case 1: {
                ((InstallApkCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                // Only case 2 expects a JobState as the first argument instead of a
                // CoroutineScope.
                return ((InstallApkCoroutine) create((JobState) object, (Continuation) object2)).invokeSuspend(unit);
            }
            case 3: {
                return ((InstallApkCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
            }
            case 4: {
                ((InstallApkCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                return ((InstallApkCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(unit);
            }
        }
    }

    /**
     * Builds a new instance with the same receiver and argument, re-cast to the case's types, and
     * stores the new first argument in element; a receiver or argument of the wrong type fails
     * here with ClassCastException.
     */
    @Override public Continuation create(Object object, Continuation completion) {
        byte caseIndex = this.caseIndex;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0: {
                InstallApkCoroutine coroutine = new InstallApkCoroutine((ModelRepository) receiver, (String) argument, completion, (byte) 0);
                coroutine.element = object;
                return coroutine;
            }
            case 1: {
                InstallApkCoroutine coroutine = new InstallApkCoroutine((Context) receiver, (File) argument, completion, (byte) 1);
                coroutine.element = object;
                return coroutine;
            }
            case 2: {
                InstallApkCoroutine coroutine = new InstallApkCoroutine((JobState) receiver, (String) argument, completion, (byte) 2);
                coroutine.element = object;
                return coroutine;
            }
            case 3: {
                InstallApkCoroutine coroutine = new InstallApkCoroutine((ModelRepository) receiver, (ChatMeta) argument, completion, (byte) 3);
                coroutine.element = object;
                return coroutine;
            }
            case 4: {
                // Ignores the passed object and copies the settings setter over from this
                // instance's element.
                return new InstallApkCoroutine((ModelRepository) receiver, (StateSetter) this.element, (StateSetter) argument, completion);
            }
            default: {
                InstallApkCoroutine coroutine = new InstallApkCoroutine(
                        (MessageSource) receiver,
                        (ActionTarget) argument,
                        completion,
                        (byte) 5
                );
                coroutine.element = object;
                return coroutine;
            }
        }
    }

    /**
     * Each case first calls throwOnFailure on the incoming result, so a failure handed in is
     * rethrown before any work starts.
     */
    @Override public Object invokeSuspend(Object object) {
        try {
            byte caseIndex = this.caseIndex;
            // Only case 2 sets this; it stays false when none of that case's conditions hold.
            boolean changed = false;
            int sessionId;
            switch (caseIndex) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.element;
                    ResultUtils.throwOnFailure(object);
                    ModelRepository repository = (ModelRepository) this.receiver;
                    String str = (String) this.argument;
                    Object outcome;
                    // Any throwable from starting the server, looking up the method or authorizing
                    // is captured as a Failure, including the missing-method error below, so this
                    // case returns a Result instead of throwing.
                    try {
                        OpencodeServerManager serverManager = repository.serverManager;
                        serverManager.start();
                        ProviderAuthMethod authMethod = serverManager.findOAuthMethod(str);
                        // Null means the provider has no OAuth method; the error text comes from
                        // the acc_no_method string resource.
                        if (authMethod == null) {
                            throw new IllegalStateException(AppContext.getText(R.string.acc_no_method).toString());
                        }
                        // On success the Result holds the method paired with the authorize
                        // outcome, which is requested by the method's index.
                        outcome = new Pair(authMethod, serverManager.authorize(str, authMethod.index));
                    } catch (Throwable th) {
                        outcome = new Failure(th);
                    }
                    return new Result(outcome);
                }

                case 1: {
                    Context context = (Context) this.receiver;
                    Unit unit = Unit.INSTANCE;
                    File file = (File) this.argument;
                    ResultUtils.throwOnFailure(object);
                    // compareAndSet lets only one install run at a time; if the flag is already
                    // set, the case returns Unit at once without touching the status flow.
                    if (InstallState.installing.compareAndSet(false, true)) {
                        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
                        // -1 means no session exists yet, so a failure before createSession leaves
                        // the finally block nothing to abandon.
                        sessionId = -1;
                        // Once committed, the session is no longer abandoned on failure.
                        boolean committed = false;

                        try {
                            // A missing path or a directory fails before any session is created;
                            // the status message names the file through inst_2.
                            if (!file.isFile()) {
                                throw new IllegalStateException(
                                        AppContext.getString(
                                                R.string.inst_2,
                                                file.getName()
                                        )
                                );

                            }
                            MutableStateFlow chatStateFlowMutable = InstallState.statusFlow;
                            String string = AppContext.getString(
                                    R.string.inst_3,
                                    file.getName()
                            );
                            // Status shows the file name before the session is created, so
                            // observers see progress even if a later step fails.
                            chatStateFlowMutable.setValue(
                                    string
                            );
                            PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);

                            // applyCompat is called only on API level 31 and above.
                            if (Build.VERSION.SDK_INT >= 31) {
                                InstallPolicy.applyCompat(sessionParams);
                            }


                            // Passes the file length as the session's total size; the same length
                            // bounds the write below.
                            sessionParams.setSize(file.length());
                            sessionId = packageInstaller.createSession(sessionParams);
                            PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                            try {
                                // Writes the whole APK as one entry named base.apk, starting at
                                // offset 0 and spanning the file's length.
                                OutputStream outputStream = session.openWrite("base.apk", 0L, file.length());
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(file);
                                    // On a copy failure the rethrow block closes the input with
                                    // the original throwable through closeFinally and then
                                    // rethrows it; on success the stream is closed explicitly
                                    // below. The output stream and session use the same pattern.
                                    try {
                                        ResultUtils.copyTo(fileInputStream, outputStream);
                                    } catch (Throwable th4) {
                                        try {
                                            throw th4;
                                        } catch (Throwable th5) {
                                            ExceptionUtils.closeFinally(
                                                    fileInputStream,
                                                    th4
                                            );
                                            throw th5;
                                        }
                                    }
                                    fileInputStream.close();
                                    // fsync runs while the output stream is still open, so the
                                    // written bytes reach storage before the stream is closed and
                                    // the session committed.
                                    session.fsync(outputStream);
                                } catch (Throwable th6) {
                                    try {
                                        throw th6;
                                    } catch (Throwable th7) {
                                        ExceptionUtils.closeFinally(
                                                outputStream,
                                                th6
                                        );
                                        throw th7;
                                    }
                                }
                                outputStream.close();
                                // The result broadcast targets InstallResultReceiver explicitly
                                // and is limited to this package by setPackage.
                                Intent intent = new Intent(
                                        context,
                                        InstallResultReceiver.class
                                )
                                        .setAction("dev.fox.opencode.INSTALL_RESULT")
                                        .setPackage(context.getPackageName());
                                // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
                                IntentSender intentSender = PendingIntent.getBroadcast(
                                        context,
                                        sessionId,
                                        intent,
                                        134217728 | 33554432
                                ).getIntentSender();
                                // The session id is also the PendingIntent request code, which
                                // keeps each session's pending intent separate. Commit hands the
                                // session to the installer, which reports the outcome through that
                                // broadcast.
                                session.commit(intentSender);
                            } catch (Throwable th8) {
                                try {
                                    throw th8;
                                } catch (Throwable th9) {
                                    ExceptionUtils.closeFinally(
                                            session,
                                            th8
                                    );
                                    throw th9;
                                }
                            }
                            committed = true;
                            // Only the local handle is closed here; the committed install goes on
                            // and its result arrives through the receiver.
                            session.close();
                            MutableStateFlow chatStateFlowMutable2 = InstallState.statusFlow;
                            chatStateFlowMutable2.setValue(
                                    AppContext.getText(R.string.inst_4)
                            );
                            // Logged size is the file length read again after commit.
                            Log.i(
                                    "Fox.install",
                                    "session " + sessionId + " committed for " + file.getName() + " (" + file.length() + " bytes)"
                            );
                        } catch (CancellationException e) {
                            // Cancellation is rethrown so the coroutine can stop, while the
                            // finally block still abandons an uncommitted session and clears the
                            // flag.
                            throw e;
                        } catch (Exception e) {
                            // Other exceptions are logged and shown as an inst_5 status carrying
                            // the exception message, and the case still returns Unit.
                            Log.e(
                                    "Fox.install",
                                    "install failed",
                                    e
                            );
                            MutableStateFlow chatStateFlowMutable3 = InstallState.statusFlow;
                            String string3 = AppContext.getString(
                                    R.string.inst_5,
                                    e.getMessage()
                            );
                            chatStateFlowMutable3.setValue(
                                    string3
                            );
                        } finally {
                            // A session is abandoned only if it was created but not committed;
                            // errors while abandoning are ignored so the flag reset below always
                            // runs.
                            if (sessionId >= 0 && !committed) {
                                try {
                                    packageInstaller.abandonSession(sessionId);
                                } catch (Throwable ignored) {
                                }
                            }
                            // Resetting the flag in finally lets a later call start a new install
                            // after success, failure or cancellation.
                            InstallState.installing.set(false);
                        }
                    }


                    return unit;
                }

                case 2: {
                    // element is the newly observed job state passed to invoke; receiver is the
                    // state being waited on.
                    JobState jobState = (JobState) this.element;
                    ResultUtils.throwOnFailure(object);
                    int i = jobState.slot;
                    String str2 = jobState.status;
                    // True when the slot changed, the chat differs from the awaited one, or the
                    // status is stopped or failed, or is ready with generation above 0 and a
                    // non-null error. Since && binds tighter than ||, the generation and error
                    // checks apply only to ready. Example: same slot and chat, status ready,
                    // generation 2, error null gives false.
                    if (i != ((JobState) this.receiver).slot || !Intrinsics.areEqual(
                            jobState.chat,
                            (String) this.argument
                    ) || Intrinsics.areEqual(
                            str2,
                            "stopped"
                    ) || Intrinsics.areEqual(
                            str2,
                            "ready"
                    ) && jobState.generation > 0 && jobState.error != null || Intrinsics.areEqual(
                            str2,
                            "failed"
                    )) {
                        changed = true;
                    }


                    return changed;
                }


                case 3: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.element;
                    ResultUtils.throwOnFailure(object);
                    // Reads the running scope's Job from its context, which is null when the
                    // context has none, and hands it to SpaceCallback.
                    Job workerDispatcher = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
                    StorageMath stateFlowMath = StorageSpaceChecker.Companion;
                    // The chat directory is looked up in the app's paths by the chat's id.
                    File file2 = ((ModelRepository) this.receiver).app.getPaths().get(((ChatMeta) this.argument).getId()).dir;
                    SpaceCallback callback = new SpaceCallback(workerDispatcher, (byte) 0);

                    // The measured size is returned boxed as a Long.
                    return new Long(StorageMath.measure(
                            file2,
                            callback
                    ));
                }


                case 4: {
                    ResultUtils.throwOnFailure(object);
                    StateSetter stateSetter = (StateSetter) this.element;
                    ModelRepository modelRepository = (ModelRepository) this.receiver;
                    // The settings setter gets the full preference map first, then the models
                    // setter gets the full model list; both calls run in this order on every call.
                    stateSetter.set(modelRepository.prefs.prefs.getAll());
                    StateSetter setter = (StateSetter) this.argument;
                    ModelRepository modelRegistry = modelRepository;

                    setter.set(modelRegistry.listAllModels());
                    return Unit.INSTANCE;
                }

                default: {
                    ResultUtils.throwOnFailure(object);
                    CoroutineScope coroutineScope = (CoroutineScope) this.element;
                    MessageSource messageSource = (MessageSource) this.receiver;
                    ActionTarget actionTarget = (ActionTarget) this.argument;
                    // Two MessageCollector jobs start in the same scope over the same source and
                    // target, case 1 first and then case 2; only the second Job is returned.
                    Coroutines.launch(
                            coroutineScope,
                            null,
                            new MessageCollector(
                                    messageSource,
                                    actionTarget,
                                    null,
                                    (byte) 1
                            ),
                            1
                    );
                    return Coroutines.launch(
                            coroutineScope,
                            null,
                            new MessageCollector(
                                    messageSource,
                                    actionTarget,
                                    null,
                                    (byte) 2
                            ),
                            1
                    );
                }
            }
        } catch (Throwable th) {
            // Any throwable is rethrown unchanged.
            throw th;
        }
    }
}
