/*
 * Suspend lambda with seven behaviours selected by the kind byte. Each run is a fresh instance
 * produced by create and then driven by invokeSuspend. The kinds cover aborting a chat's remote
 * session and launching a sync, passing an integer to a DispatchLambda, swapping the job in a
 * JobHolder, measuring a chat's storage directory, attaching a lifecycle observer, running a
 * callback once the UI is ready, and publishing slot states. target holds the captured receiver.
 * argument holds either a second captured value (kinds 1, 3 and 5) or, for the other kinds, the
 * value passed to create.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GenerateSummaryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invoke, invokeSuspend and create. Each case in create passes its own
     * kind to the new instance.
     */
    public final byte kind;
    public final Object target;
    /**
     * Not final, because for kinds 0, 2, 4 and 6 create assigns it after construction from the
     * launch argument.
     */
    public Object argument;

    public GenerateSummaryAction(Object obj, Continuation c2, byte b) {
        super(2, c2);
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((GenerateSummaryAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                ((GenerateSummaryAction) create(coroutineScope2, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                return ((GenerateSummaryAction) create(coroutineScope3, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                return ((GenerateSummaryAction) create(coroutineScope4, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                ((GenerateSummaryAction) create(coroutineScope5, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                ((GenerateSummaryAction) create(coroutineScope6, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                ((GenerateSummaryAction) create(list, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                // Rethrows if the resumed value is a failure. Every branch starts this way before
                // doing its own work.
                ResultUtils.throwOnFailure(obj);
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                // Looks up the chat's metadata. Without a stored remote session id, nothing is
                // aborted and no sync is launched.
                ChatMeta meta = chatViewModel.server.chatStore.findChat(chatViewModel.sessionId);
                String sessionId = meta != null ? meta.getSessionId() : null;
                if (sessionId != null) {
                    ChatViewModel chatViewModel2 = (ChatViewModel) this.target;
                    // Any throwable from the abort is swallowed so that the sync launch below
                    // still happens.
                    try {
                        OpenCodeClient openCodeClient = chatViewModel2.activeSession;
                        if (openCodeClient != null) {
                            openCodeClient.abortSession(sessionId);
                        }
                    } catch (Throwable th) {
                    }
                    ChatViewModel chatViewModel3 = (ChatViewModel) this.target;
                    OpenCodeClient openCodeClient2 = chatViewModel3.activeSession;
                    if (openCodeClient2 != null) {
                        CoroutineScope viewModelScope = ComposeUtils.getViewModelScope(chatViewModel3);
                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                        // The sync lambda (kind 1) runs on the default dispatcher in the view
                        // model's scope, and only when a client is present.
                        Coroutines.launch(viewModelScope, Dispatchers.getDefault(), new SessionSyncLambda(openCodeClient2, chatViewModel3, null, (byte) 1), 2);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(obj);
                ((DispatchLambda) this.argument).invoke((Integer) this.target);
                return Unit.INSTANCE;
            case 2:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                JobHolder jobHolder = (JobHolder) this.target;
                // Atomically takes the previous job out of the holder, leaving the slot empty, and
                // hands that job to the new CancelJobLambda.
                Job dispatcher = (Job) jobHolder.job.getAndSet(null);
                AtomicReference atomicReference = jobHolder.job;
                Job launch$default = Coroutines.launch(coroutineScope, null, new CancelJobLambda(dispatcher, jobHolder, null, (byte) 3), 3);
                // Tries to put the new job into the empty slot. The loop returns true when the
                // swap succeeds, and false as soon as it finds another job already stored there.
                while (!atomicReference.compareAndSet(null, launch$default)) {
                    if (atomicReference.get() != null) {
                        z = false;
                        break;
                    }
                }
                return z;
            case 3:
                ResultUtils.throwOnFailure(obj);
                // Resolves the chat's directory from the app paths by chat id, passes it to
                // StorageMath.toBytes, and returns the long boxed.
                long value = StorageMath.toBytes(StorageSpaceChecker.Companion, ((ModelRepository) this.argument).app.getPaths().get(((ChatMeta) this.target).getId()).dir);
                return new Long(value);
            case 4:
                ResultUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.argument;
                ModelRefHolder modelRefHolder = (ModelRefHolder) this.target;
                LifecycleState lifecycle = modelRefHolder.lifecycle;
                // The holder is added as an observer only when the lifecycle state is at least
                // INITIALIZED. Otherwise the coroutine's own Job is cancelled, if one is present.
                if (lifecycle.currentState.compareTo(LifecycleLevel.INITIALIZED) >= 0) {
                    lifecycle.addObserver(modelRefHolder);
                } else {
                    Job dispatcher2 = (Job) coroutineScope2.getCoroutineContext().get(Job.Key);
                    if (dispatcher2 != null) {
                        dispatcher2.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ResultUtils.throwOnFailure(obj);
                // The callback runs only if the phase is READY at the moment this branch executes;
                // nothing here waits for that state.
                if (((UiState) ((ChatStateFlow) this.target).getValue()).phase == BootstrapStatus.READY) {
                    ((Function0) this.argument).invoke();
                }
                return Unit.INSTANCE;
            default:
                // argument is the list that create received, and it replaces the current value of
                // slotStates.
                List list = (List) this.argument;
                ResultUtils.throwOnFailure(obj);
                ((ModelCatalog2) this.target).slotStates.setValue(list);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation c2) {
        switch (this.kind) {
            case 0:
                GenerateSummaryAction generateSummaryAction = new GenerateSummaryAction((ChatViewModel) this.target, c2, (byte) 0);
                generateSummaryAction.argument = obj;
                return generateSummaryAction;
            case 1:
                return new GenerateSummaryAction((DispatchLambda) this.argument, (Integer) this.target, c2, (byte) 1);
            case 2:
                GenerateSummaryAction generateSummaryAction2 = new GenerateSummaryAction((JobHolder) this.target, c2, (byte) 2);
                generateSummaryAction2.argument = obj;
                return generateSummaryAction2;
            case 3:
                return new GenerateSummaryAction((ModelRepository) this.argument, (ChatMeta) this.target, c2, (byte) 3);
            case 4:
                GenerateSummaryAction generateSummaryAction3 = new GenerateSummaryAction((ModelRefHolder) this.target, c2, (byte) 4);
                generateSummaryAction3.argument = obj;
                return generateSummaryAction3;
            case 5:
                return new GenerateSummaryAction((Function0) this.argument, (ChatStateFlow) this.target, c2, (byte) 5);
            default:
                GenerateSummaryAction generateSummaryAction4 = new GenerateSummaryAction((ModelCatalog2) this.target, c2, (byte) 6);
                generateSummaryAction4.argument = obj;
                return generateSummaryAction4;
        }
    }

    /**
     * Two-value constructor: the first value becomes argument and the second becomes target, which
     * is the order create uses when it calls this.
     */
    public GenerateSummaryAction(Object obj, Object obj2, Continuation c2, byte b) {
        super(2, c2);
        this.kind = b;
        this.argument = obj;
        this.target = obj2;
    }
}
