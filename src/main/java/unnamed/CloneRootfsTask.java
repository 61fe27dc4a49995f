/*
 * Packs eight coroutine bodies into one SuspendLambda, chosen by the kind byte. The bodies are:
 * completing a server callback, exporting a file into Downloads as an APK, cloning the golden
 * rootfs for a chat, answering a question, answering a permission request, posting a prompt,
 * launching two child coroutines, and fetching model ids from a trimmed state value. Callers build
 * an instance with the captured values in first, second and third. invoke then calls create, which
 * makes a fresh copy holding the coroutine scope in receiver, and runs invokeSuspend on that copy.
 * No body suspends: each runs straight through, and any throwable escaping it is rethrown
 * unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import dev.fox.opencode.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import okhttp3.Request;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import okhttp3.RequestBody;

/**
 * Kind runs from 0 to 6, and any other value takes the default body. What first, second and third
 * hold depends on kind, as the casts in create show.
 */
public final class CloneRootfsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend, and is carried unchanged into every
     * copy made by create.
     */
    public final byte kind;
    /**
     * Holds the CoroutineScope passed to create for every kind but 5. For kind 5 it holds the
     * OpenCodeClient instead, and create copies it across rather than the scope.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For kind 4 the reply string goes to second and the JSON object to third, which is the order
     * create's case 4 reads them back in.
     */
    public CloneRootfsTask(ChatViewModel chatViewModel, JsonObject jsonObject, String str, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 4;
        this.first = chatViewModel;
        this.third = jsonObject;
        this.second = str;
    }

    /**
     * General constructor for the remaining kinds; receiver stays null until create sets it.
     */
    public CloneRootfsTask(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * For kind 5 the session id goes in second, the parts list in first and the model in third.
     */
    public CloneRootfsTask(OpenCodeClient openCodeClient, String str, List list, ModelInfo modelInfo, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 5;
        this.receiver = openCodeClient;
        this.second = str;
        this.first = list;
        this.third = modelInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and the default pass invokeSuspend's result back: a Boolean or callback
        // outcome, a Uri or null, or a Result. Kinds 2 to 6 discard it and return Unit, so for
        // example kind 2's null on a missing golden tree never reaches the caller.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                return ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 1:
                return ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
            case 2:
                ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return Unit.INSTANCE;
            case 3:
                ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return Unit.INSTANCE;
            case 4:
                ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return Unit.INSTANCE;
            case 5:
                ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return Unit.INSTANCE;
            case 6:
                ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return Unit.INSTANCE;
            default:
                return ((CloneRootfsTask) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every call builds a new instance so each run has its own receiver. The scope argument is
        // stored for every kind except 5, whose copy reuses this.receiver and ignores obj.
        byte b = this.kind;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (b) {
            case 0:
                CloneRootfsTask cloneRootfsTask = new CloneRootfsTask((ModelRepository) obj4, (String) obj3, (ProviderAuthMethod) obj2, continuation, (byte) 0);
                cloneRootfsTask.receiver = obj;
                return cloneRootfsTask;
            case 1:
                CloneRootfsTask cloneRootfsTask2 = new CloneRootfsTask((ChatManager) obj4, (String) obj3, (File) obj2, continuation, (byte) 1);
                cloneRootfsTask2.receiver = obj;
                return cloneRootfsTask2;
            case 2:
                CloneRootfsTask cloneRootfsTask3 = new CloneRootfsTask((ChatManager) obj4, (String) obj3, (Function1) obj2, continuation, (byte) 2);
                cloneRootfsTask3.receiver = obj;
                return cloneRootfsTask3;
            case 3:
                CloneRootfsTask cloneRootfsTask4 = new CloneRootfsTask((ChatViewModel) obj4, (List) obj3, (JsonObject) obj2, continuation, (byte) 3);
                cloneRootfsTask4.receiver = obj;
                return cloneRootfsTask4;
            case 4:
                CloneRootfsTask cloneRootfsTask5 = new CloneRootfsTask((ChatViewModel) obj4, (JsonObject) obj2, (String) obj3, continuation);
                cloneRootfsTask5.receiver = obj;
                return cloneRootfsTask5;
            case 5:
                return new CloneRootfsTask((OpenCodeClient) this.receiver, (String) obj3, (List) obj4, (ModelInfo) obj2, continuation);
            case 6:
                CloneRootfsTask cloneRootfsTask6 = new CloneRootfsTask((MessageSource) obj4, (TouchState) obj3, (ModelState) obj2, continuation, (byte) 6);
                cloneRootfsTask6.receiver = obj;
                return cloneRootfsTask6;
            default:
                CloneRootfsTask cloneRootfsTask7 = new CloneRootfsTask((ModelRepository) obj4, (String) obj3, (ChatStateFlow) obj2, continuation, (byte) 7);
                cloneRootfsTask7.receiver = obj;
                return cloneRootfsTask7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    // Every body first calls throwOnFailure on the resume value, so a failed
                    // resume throws before any work is done.
                    ResultUtils.throwOnFailure(obj);
                    ModelRepository modelRepository = (ModelRepository) this.first;
                    String sessionId = (String) this.second;
                    ProviderAuthMethod callbackRequest = (ProviderAuthMethod) this.third;
                    Object outcome;
                    // Any throwable from completeCallback is caught as a Failure, and the body
                    // then returns Boolean.FALSE. On success the callback's own outcome is
                    // returned as is.
                    try {
                        outcome = modelRepository.serverManager.completeCallback(callbackRequest.index, sessionId, null);
                    } catch (Throwable th) {
                        outcome = new Failure(th);
                    }
                    Boolean valueOf = Boolean.FALSE;
                    return outcome instanceof Failure ? valueOf : outcome;
                }
                case 1: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ChatManager chatManager = (ChatManager) this.first;
                    ContentResolver contentResolver = chatManager.app.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    File file = (File) this.third;
                    String name = file.getName();
                    name.getClass();
                    // Only the last extension is stripped: "app.debug.apk" becomes "app.debug",
                    // and a name with no dot is kept whole.
                    int dot = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
                    if (dot != -1) {
                        name = name.substring(0, dot);
                    }
                    // With 1234 seconds since the epoch, that example is stored as
                    // "app.debug-1234.apk".
                    contentValues.put("_display_name", name + '-' + (System.currentTimeMillis() / 1000) + ".apk");
                    contentValues.put("mime_type", "application/vnd.android.package-archive");
                    contentValues.put("relative_path", "Download/Fox Open Code/");
                    // The entry is marked pending while it is written. It is switched to 0 only
                    // after the copy and both stream closes succeed.
                    contentValues.put("is_pending", new Integer(1));
                    Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    // When MediaStore returns no Uri, ErrorReporter.fail is called and null is
                    // returned without the file being read.
                    if (insert == null) {
                        ErrorReporter.fail("MediaStore insert failed");
                        return null;
                    }
                    try {
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                        // getClass() throws NullPointerException if openOutputStream returned
                        // null. Because that happens inside the try, the new entry is deleted.
                        openOutputStream.getClass();
                        // On a failure each stream is closed through closeFinally, keeping the
                        // first exception; otherwise each is closed normally after the copy.
                        try {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                ResultUtils.copyStream(fileInputStream, openOutputStream);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(fileInputStream, th);
                                throw th;
                            }
                            fileInputStream.close();
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(openOutputStream, th2);
                            throw th2;
                        }
                        openOutputStream.close();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("is_pending", new Integer(0));
                        contentResolver.update(insert, contentValues2, null, null);
                    } catch (Exception e) {
                        // drop the half-written download entry
                        try {
                            contentResolver.delete(insert, null, null);
                        } catch (Throwable ignored) {
                        }
                        // The original exception is rethrown even when the delete itself fails.
                        throw e;
                    }
                    // The chat is updated with an EventAction carrying the new Uri only after a
                    // completed export.
                    chatManager.appContainer.chatStore.updateChat((String) this.second, new EventAction(insert, (byte) 14));
                    return insert;
                }
                case 2: {
                    Function1 chatListener = (Function1) this.third;
                    Unit unit2 = Unit.INSTANCE;
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ChatManager chatManager2 = (ChatManager) this.first;
                    ModelRepository modelRepository2 = chatManager2.appContainer;
                    AppPaths appPaths = chatManager2.paths;
                    String chatId = (String) this.second;
                    ChatDirs dirs = appPaths.dirsFor(chatId);
                    File rootDir = dirs.root;
                    // The .cloning marker sits in the chat's root dir, outside rootfs. It exists
                    // only while a clone is in progress or after one was cut short.
                    File marker = new File(rootDir, ".cloning");
                    File rootfs = dirs.rootfs;
                    // usr/bin/env inside rootfs is the file the skip test below looks for as proof
                    // of a finished tree.
                    File envFile = new File(rootfs, "usr/bin/env");
                    // already cloned and not left half-done
                    if (rootfs.exists() && !marker.exists() && envFile.exists()) {
                        return unit2;
                    }
                    // Checked before any disk work, so a deleted chat is not cloned. It is called
                    // again after a DecodingException.
                    chatManager2.abortIfDeleted(chatId);
                    File golden = appPaths.goldenRootfs;
                    // Without the golden tree, ErrorReporter.fail is called and the body returns
                    // null, which invoke turns into Unit.
                    if (!golden.exists()) {
                        Context context = AndroidContext.appContext;
                        ErrorReporter.fail(AndroidContext.getString(R.string.crepo_2));
                        return null;
                    }
                    // A leftover or marker-flagged rootfs is removed first, so copyTree writes
                    // into a path that no longer exists.
                    if (rootfs.exists()) {
                        FilesKt.deleteRecursively(rootfs);
                    }
                    long goldenSize = StorageMath.estimate(StorageSpaceChecker.Companion, golden);
                    // Adds 5% headroom to the estimate and truncates toward zero: an estimate of
                    // 1000000 gives 1050000.
                    long needed = (long) (goldenSize * 1.05d);
                    StorageSnapshot snapshot = chatManager2.app.space.checkSpace(needed);
                    // When space is short, the ChatCreateException message shows available, needed
                    // and total space, each through Bootstrapper.formatSize. Nothing has been
                    // written at this point.
                    if (!snapshot.enough) {
                        Context context2 = AndroidContext.appContext;
                        Bootstrapper bootstrapper = modelRepository2.bootstrapper;
                        long available = snapshot.available();
                        bootstrapper.getClass();
                        String formatSize = Bootstrapper.formatSize(available);
                        modelRepository2.bootstrapper.getClass();
                        String formatSize2 = Bootstrapper.formatSize(needed);
                        Bootstrapper bootstrapper2 = modelRepository2.bootstrapper;
                        long total = snapshot.total;
                        bootstrapper2.getClass();
                        throw new ChatCreateException(AndroidContext.getFormattedString(R.string.crepo_3, formatSize, formatSize2, Bootstrapper.formatSize(total)));
                    }
                    rootDir.mkdirs();
                    // The marker is written before copying starts. A crash mid-copy therefore
                    // leaves it behind, and the next run fails the skip test and copies again.
                    FileLinks.writeText(marker, "1");
                    // Progress starts at 0 of goldenSize. CopyProgress reports later steps to the
                    // same listener.
                    chatListener.invoke(new ResultEvent(0L, goldenSize));
                    Log.i("Fox.storage", "cloning rootfs for " + chatId + ": golden du=" + goldenSize + " need=" + needed);
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        // copyTree receives the single-element set holding ".l2s", a ChatAction
                        // built from this manager and chat id, and the progress callback.
                        StorageMath.copyTree(golden, rootfs, Collections.singleton(".l2s"), new ChatAction((byte) 12, chatManager2, chatId, false), new CopyProgress(goldenSize, chatListener));
                    } catch (Throwable th2) {
                        // On any copy failure the partial rootfs is deleted, ignoring errors from
                        // that delete, while the marker is left in place.
                        try {
                            FilesKt.deleteRecursively(rootfs);
                        } catch (Throwable unused2) {
                        }
                        // A DecodingException is handled as an abort: abortIfDeleted runs, and if
                        // it returns, a CancellationException ends the clone. Any other throwable
                        // is rethrown as is.
                        if (!(th2 instanceof DecodingException)) {
                            throw th2;
                        }
                        chatManager2.abortIfDeleted(chatId);
                        throw new CancellationException("clone aborted");
                    }
                    // The work dir is created before the marker is removed, so a finished clone
                    // has rootfs, env and no marker.
                    dirs.work.mkdirs();
                    marker.delete();
                    Log.i("Fox.storage", "clone done for " + chatId + " in " + (System.currentTimeMillis() - currentTimeMillis) + " ms, du=" + StorageMath.usage(rootfs, new EntryFilter((byte) 12)));
                    return unit2;
                }
                case 3: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    List list = (List) this.second;
                    ChatViewModel chatViewModel = (ChatViewModel) this.first;
                    JsonObject jsonObject = (JsonObject) this.third;
                    OpenCodeClient openCodeClient = chatViewModel.activeSession;
                    // A null answer list rejects the question; a non-null list is sent as the
                    // reply. Both paths need an active session and swallow any throwable.
                    if (list == null) {
                        if (openCodeClient != null) {
                            try {
                                ChatViewModel.Companion.getClass();
                                openCodeClient.rejectQuestion(JsonFields.getString(jsonObject, "id"));
                            } catch (Throwable unused3) {
                            }
                        }
                    } else {
                        try {
                            if (openCodeClient != null) {
                                ChatViewModel.Companion.getClass();
                                openCodeClient.replyQuestion(JsonFields.getString(jsonObject, "id"), list);
                            }
                        } catch (Throwable unused3) {
                        }
                    }
                    ChatViewModel chatViewModel2 = (ChatViewModel) this.first;
                    JsonObject jsonObject2 = (JsonObject) this.third;
                    MutableStateFlow chatStateFlowMutable = chatViewModel2.stateFlow;
                    Object value;
                    ChatUiState chatUiState;
                    // The question is removed from the UI state whether or not the server call
                    // worked. compareAndSet retries on a fresh value when another update landed in
                    // between, so concurrent changes are kept.
                    do {
                        value = chatStateFlowMutable.getValue();
                        chatUiState = (ChatUiState) value;
                    } while (!chatStateFlowMutable.compareAndSet(value, ChatUiState.copy(chatUiState, null, null, null, false, null, null, CollectionOps.minus(chatUiState.questions, jsonObject2), null, null, false, false, null, null, null, null, null, false, null, false, null, 4194175)));
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ChatViewModel chatViewModel3 = (ChatViewModel) this.first;
                    JsonObject jsonObject3 = (JsonObject) this.third;
                    String reply = (String) this.second;
                    // The permission reply is sent only when a session is active, and any failure
                    // is ignored.
                    try {
                        OpenCodeClient openCodeClient2 = chatViewModel3.activeSession;
                        if (openCodeClient2 != null) {
                            ChatViewModel.Companion.getClass();
                            OpenCodeClient.replyPermission(openCodeClient2, JsonFields.getString(jsonObject3, "id"), reply);
                        }
                    } catch (Throwable unused4) {
                    }
                    ChatViewModel chatViewModel4 = (ChatViewModel) this.first;
                    JsonObject jsonObject4 = (JsonObject) this.third;
                    MutableStateFlow chatStateFlowMutable2 = chatViewModel4.stateFlow;
                    Object value2;
                    ChatUiState chatUiState2;
                    // As with questions, the permission object is dropped from state.permissions
                    // through a compareAndSet retry loop, whatever the reply's outcome.
                    do {
                        value2 = chatStateFlowMutable2.getValue();
                        chatUiState2 = (ChatUiState) value2;
                    } while (!chatStateFlowMutable2.compareAndSet(value2, ChatUiState.copy(chatUiState2, null, null, null, false, null, CollectionOps.minus(chatUiState2.permissions, jsonObject4), null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194239)));
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultUtils.throwOnFailure(obj);
                    OpenCodeClient openCodeClient3 = (OpenCodeClient) this.receiver;
                    String sessionId = (String) this.second;
                    List list2 = (List) this.first;
                    ModelInfo modelInfo = (ModelInfo) this.third;
                    // The model object is added only when both the provider id and the model id
                    // are non-null. A missing ModelInfo, or one lacking either id, sends the parts
                    // alone.
                    String providerId = modelInfo != null ? modelInfo.providerId : null;
                    String modelId = null;
                    if (modelInfo != null) {
                        modelId = modelInfo.modelId;
                    }
                    // These getClass() calls throw NullPointerException for a null client, session
                    // id or parts list before any request is built.
                    openCodeClient3.getClass();
                    sessionId.getClass();
                    list2.getClass();
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // The body is {"parts":[...]}, plus "model":{"providerID":...,"modelID":...}
                    // when both ids are set. LinkedHashMap keeps that key order in the JSON text.
                    linkedHashMap.put("parts", new JsonArray(list2));
                    if (providerId != null && modelId != null) {
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        JsonPrimitive providerValue = JsonSupport.primitive(providerId);
                        providerValue.getClass();
                        linkedHashMap2.put("providerID", providerValue);
                        JsonPrimitive modelValue = JsonSupport.primitive(modelId);
                        modelValue.getClass();
                        linkedHashMap2.put("modelID", modelValue);
                        linkedHashMap.put("model", new JsonObject(linkedHashMap2));
                    }
                    JsonObject jsonObject5 = new JsonObject(linkedHashMap);
                    // For session id s1 the path is /session/s1/prompt_async, and it is posted
                    // with the client's JSON media type.
                    Request.Builder newRequest = OpenCodeClient.newRequest(openCodeClient3, "/session/" + sessionId + "/prompt_async");
                    String body = jsonObject5.toString();
                    newRequest.method("POST", RequestBody.create(body, openCodeClient3.jsonMediaType));
                    // The result of execute is not used; the body returns Unit.
                    openCodeClient3.execute(newRequest.build());
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                    MessageSource messageSource = (MessageSource) this.first;
                    TouchState touchState = (TouchState) this.second;
                    // Both children are launched in the receiver scope, one with the touch state
                    // and one with the model state. The body returns at once without waiting for
                    // them.
                    Coroutines.launch(coroutineScope3, null, new GestureTask(messageSource, touchState, null, (byte) 0), 1);
                    Coroutines.launch(coroutineScope3, null, new ContinuationLambda(messageSource, (ModelState) this.third, null, (byte) 14), 1);
                    return Unit.INSTANCE;
                }
                default: {
                    CoroutineScope coroutineScope4 = (CoroutineScope) this.receiver;
                    ResultUtils.throwOnFailure(obj);
                    ModelRepository modelRepository3 = (ModelRepository) this.first;
                    String sessionId = (String) this.second;
                    ChatStateFlow chatStateFlow = (ChatStateFlow) this.third;
                    Object outcome;
                    try {
                        // The flow's value is trimmed of whitespace and then of every trailing
                        // slash: " abc// " becomes "abc".
                        outcome = ComposeUtils.fetchModelIds(modelRepository3, StringsKt.trimEnd(StringsKt.trim((CharSequence) (String) chatStateFlow.getValue()).toString(), '/'), sessionId);
                    } catch (Throwable th3) {
                        outcome = new Failure(th3);
                    }
                    return new Result(outcome);
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable goes to rethrow, which throws it unchanged. Its RuntimeException
            // return type only lets this line be written as a throw.
            throw rethrow(undeclared);
        }
    }

    // lets checked exceptions pass through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
