/*
 * Pairs three captured objects with a one-byte kind and, when invoked with no arguments, runs the
 * action that kind selects, so one class serves as many small callbacks. Each case casts first,
 * second and third to the types it expects, so the creator must pass those objects in that order;
 * a mismatch only shows up as a ClassCastException when invoke runs. The actions range from
 * chat-state updates, preference writes and store deletions through scroll, layout and composition
 * bookkeeping to a clipboard read and a storage-settings launch. Any kind outside 0 to 19 falls to
 * the default branch, which detaches a view listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.McpServer;
import dev.fox.opencode.models.SlashCommand;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableJob;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke; the two typed constructors fix it at 9 and 19, and the general
     * constructor takes it from the caller.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller picks kind and must order the three objects as the matching
     * case casts them.
     */
    public ActionTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind-9 task that runs one compose pass with the given change buffer and reader
     * swapped in.
     */
    public ActionTask(SlotComposer composer, ChangeBuffer changes, GroupReader reader, ReaderToken token) {
        this.kind = (byte) 9;
        this.first = composer;
        this.second = changes;
        this.third = reader;
    }

    /**
     * Builds a kind-19 task for the storage request, storing the repository, state holder and
     * context in the slots that case reads.
     */
    public ActionTask(ModelRepository modelRepository, SharedInstance sharedInstance, StateHolder stateHolder, Context context) {
        this.kind = (byte) 19;
        this.first = modelRepository;
        this.second = stateHolder;
        this.third = context;
    }

    @Override // unnamed.ValueSource
    public final Object invoke() {
        switch (this.kind) {
            // Completes the pending job, then decrements the shared counter at most once, and only
            // if its state tag still matches.
            case 0:
                CompletableJob pendingWork = (CompletableJob) this.first;
                CounterHolder counterHolder = (CounterHolder) this.second;
                StateTag stateTag = (StateTag) this.third;
                pendingWork.complete();
                AtomicInteger counter = (AtomicInteger) counterHolder.counter;
                int tag = stateTag.code;
                int current;
                // Decrement only while the 4-bit tag in bits 27-30 matches this state.
                do {
                    // Example: with tag 2 and counter 0x10000005, bits 27-30 read 2, so the value
                    // becomes 0x10000004; for any other tag the same value is written back. The
                    // compare-and-set retries if another thread changed the counter between get
                    // and set.
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                return Unit.INSTANCE;
            // Computes where a child should be brought into view, shifted by the container's
            // scroll offset, or returns null when the store yields no target bounds.
            case 1:
                SettingsStore settingsStore = (SettingsStore) this.first;
                LayoutCoordinator child = (LayoutCoordinator) this.second;
                BoundsProvider boundsProvider = (BoundsProvider) this.third;
                Rect2 targetBounds = SettingsStore.targetBounds(settingsStore, child, boundsProvider);
                Object translated = null;
                if (targetBounds != null) {
                    ScrollNode container = settingsStore.container;
                    // A viewport size of -1 marks a container whose parents are not yet placed;
                    // the error is reported, but the translation below still runs.
                    if (PackedSize.equal(container.viewportSize, -1L)) {
                        Diagnostics.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both sign bits negates the packed offset.
                    translated = targetBounds.translate(container.scrollOffset(targetBounds, container.currentSize(), 0L) ^ 0x8000000080000000L);
                }
                return translated;
            // Sends the trimmed chat input as a text event and records it in the UI state; blank
            // or whitespace-only input sends nothing, yet isSending is still cleared.
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) this.first;
                ReadableState chatInput = (StateHolder) this.second;
                StateHolder isSending = (StateHolder) this.third;
                String str = (String) chatInput.getValue();
                // Throws NullPointerException here if the input value is null, before any
                // trimming.
                str.getClass();
                String trimmed = StringUtils.trim(str).toString();
                if (!StringUtils.isBlank(trimmed)) {
                    chatViewModel.server.chatStore.updateChat(chatViewModel.sessionId, new TextEvent(trimmed, (byte) 0));
                    MutableStateFlow chatStateFlowMutable = chatViewModel.stateFlow;
                    Object previous;
                    ChatUiState previousState;
                    // Retries copy-and-compare-and-set until no concurrent update slipped in, so
                    // fields another writer changed meanwhile are kept.
                    do {
                        previous = chatStateFlowMutable.getValue();
                        previousState = (ChatUiState) previous;
                    } while (!chatStateFlowMutable.compareAndSet(previous,
                            ChatUiState.copy(previousState, trimmed, null, null, false, null, null, null, null, null, false, false, null,
                                    null, null, null, null, false, null, false, null, 4194301)));
                }
                isSending.setValue(null);
                return Unit.INSTANCE;
            // Switches the chat's model: updates the UI state, posts a model event to the session,
            // saves the model key as defaultModel, then clears the flag.
            case 3:
                ChatViewModel chatViewModel2 = (ChatViewModel) this.first;
                ModelInfo model = (ModelInfo) this.second;
                StateHolder isUpdating = (StateHolder) this.third;
                ModelRepository modelRepository = chatViewModel2.server;
                model.getClass();
                MutableStateFlow modelStateFlow = chatViewModel2.stateFlow;
                Object previousModelState;
                ChatUiState updatedState;
                // Same compare-and-set retry as the send case, so a concurrent state change is not
                // overwritten.
                do {
                    previousModelState = modelStateFlow.getValue();
                    updatedState = ChatUiState.copy((ChatUiState) previousModelState, null, null, null, false, null, null, null, null, null, false, false, null,
                            null, null, model, null, false, null, false, null, 4161535);
                } while (!modelStateFlow.compareAndSet(previousModelState, updatedState));
                modelRepository.chatStore.updateChat(chatViewModel2.sessionId, new EventAction(model, (byte) 16));
                SettingsHolder emojiSearcher = modelRepository.prefs;
                String modelId = model.getKey();
                ((SharedPreferences) emojiSearcher.prefs).edit().putString("defaultModel", modelId).apply();
                isUpdating.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Clears the flag in nextSet first, then passes a SelectEvent for the active set to
            // the handler.
            case 4:
                Function1 actionHandler = (Function1) this.first;
                String activeSet = (String) this.second;
                StateHolder nextSet = (StateHolder) this.third;
                Util.setFlag(nextSet, false);
                actionHandler.invoke(new SelectEvent(activeSet));
                return Unit.INSTANCE;
            // Deletes the slash command with this id: filters the stored list under the store's
            // lock, saves what remains, reloads it into commands and raises the change event.
            case 5:
                ModelRepository modelRepository2 = (ModelRepository) this.first;
                SlashCommand command = (SlashCommand) this.second;
                StateHolder commands = (StateHolder) this.third;
                dev.fox.opencode.models.CommandStore commandStore = modelRepository2.commandStore;
                String id = command.getId();
                // Holding the store's monitor keeps load, filter and save together against other
                // blocks synchronized on the same store; every entry with a matching id is
                // dropped, and an unknown id just saves the list unchanged.
                synchronized (commandStore) {
                    id.getClass();
                    Iterable storedCommands = commandStore.loadCommands();
                    ArrayList arrayList = new ArrayList();
                    for (Object next : storedCommands) {
                        if (!Intrinsics.areEqual(((SlashCommand) next).getId(), id)) {
                            arrayList.add(next);
                        }
                    }
                    commandStore.saveCommands(arrayList);
                }
                // Reloads after the lock is released, so the state shows whatever the store holds
                // at that moment, including any change made in between.
                commands.setValue(modelRepository2.commandStore.loadCommands());
                RepoEvents.onCommandsChanged(modelRepository2);
                return Unit.INSTANCE;
            // Resolves the entry's key against the source's current items through the host's
            // helper and returns the helper's result.
            case 6:
                ResolverHost resolverHost = (ResolverHost) this.first;
                ItemSource source = (ItemSource) this.second;
                ServerEntry entry = (ServerEntry) this.third;
                Composables helper = resolverHost.helper;
                helper.getClass();
                List items = source.items();
                return helper.resolve(entry.info.key, items);
            // Settles queued bring-into-view requests after a scroll step, clears the focus check
            // when it is satisfied, then stores the next destination in resultRef.
            case 7:
                ScrollNode scrollNode = (ScrollNode) this.first;
                Ref.ObjectRef resultRef = (Ref.ObjectRef) this.second;
                ScrollSession session = (ScrollSession) this.third;
                Unit unit = Unit.INSTANCE;
                RequestQueue requestQueue = scrollNode.requests;
                // Resume queued requests from the end while their bounds are absent or already in view.
                while (true) {
                    ObjectVector queued = requestQueue.items;
                    int last = queued.size;
                    if (last == 0) {
                        break;
                    }
                    if (last == 0) {
                        ViewHook.fail("MutableVector is empty.");
                        return null;
                    }
                    last--;
                    // Only the last entry is examined each round; the loop stops at the first one
                    // whose bounds exist but are not fully in view, leaving it and every entry
                    // before it queued.
                    Rect2 requested = (Rect2) ((BringRequest) queued.content[last]).bounds.invoke();
                    if (requested == null ? false : !ScrollNode.isInView(scrollNode, requested, 0L, 0L, 3)) {
                        break;
                    }
                    ObjectVector pending = requestQueue.items;
                    ((BringRequest) pending.removeAt(pending.size - 1)).continuation.resume(unit);
                }
                // The pending focus check is cleared only once the focused bounds exist and are in
                // view; null bounds leave it pending.
                if (scrollNode.focusCheckPending) {
                    Rect2 focused = (Rect2) scrollNode.focusedBounds.invoke();
                    if (focused != null && ScrollNode.isInView(scrollNode, focused, 0L, 0L, 3)) {
                        scrollNode.focusCheckPending = false;
                    }
                }
                resultRef.element = scrollNode.destination(session, 0L);
                return unit;
            // Reads the primary clip's first item as text into clipboardRef, then counts down the
            // latch so a thread waiting on it can read the value.
            case 8:
                Ref.ObjectRef clipboardRef = (Ref.ObjectRef) this.first;
                Context context = ((CapabilityBridge) this.second).context;
                CountDownLatch latch = (CountDownLatch) this.third;
                Object failure;
                try {
                    // A missing service, an empty clip or any other exception in this block ends
                    // in a Failure, which is turned into null below.
                    Object systemService = context.getSystemService("clipboard");
                    systemService.getClass();
                    ClipData primaryClip = ((ClipboardManager) systemService).getPrimaryClip();
                    String str2 = null;
                    // With no primary clip, or no text from the item, the result stays null.
                    if (primaryClip != null) {
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                            CharSequence coerceToText = itemAt.coerceToText(context);
                            if (coerceToText != null) {
                                str2 = coerceToText.toString();
                            }
                        }
                    }
                    failure = str2;
                } catch (Throwable error) {
                    failure = new Failure(error);
                }
                if (failure instanceof Failure) {
                    failure = null;
                }
                clipboardRef.element = failure;
                // Counting down after the element is written means the waiter sees this value once
                // await returns.
                latch.countDown();
                return Unit.INSTANCE;
            // Runs one compose pass with the given change buffer and reader and recording switched
            // off, then restores the recorder's changes and enabled flag and the composer's
            // reader, saved counts and providers.
            case 9:
                SlotComposer composer = (SlotComposer) this.first;
                ChangeBuffer newData = (ChangeBuffer) this.second;
                GroupReader newReader = (GroupReader) this.third;
                ChangeRecorder recorder = composer.changeRecorder;
                ChangeBuffer previousChanges = recorder.changes;
                try {
                    recorder.changes = newData;
                    GroupReader previousReader = composer.reader;
                    int[] previousCounts = composer.savedCounts;
                    Options previousProviders = composer.savedProviders;
                    // Saved counts and providers are cleared so the nested pass does not start
                    // from the outer pass's values.
                    composer.savedCounts = null;
                    composer.savedProviders = null;
                    try {
                        composer.reader = newReader;
                        boolean wasEnabled = recorder.enabled;
                        try {
                            recorder.enabled = false;
                            composer.compose(null, null);
                            recorder.enabled = wasEnabled;
                            composer.reader = previousReader;
                            composer.savedCounts = previousCounts;
                            composer.savedProviders = previousProviders;
                            recorder.changes = previousChanges;
                            return Unit.INSTANCE;
                        } catch (Throwable bodyError) {
                            recorder.enabled = wasEnabled;
                            throw bodyError;
                        }
                    } catch (Throwable readerError) {
                        composer.reader = previousReader;
                        composer.savedCounts = previousCounts;
                        composer.savedProviders = previousProviders;
                        throw readerError;
                    }
                } catch (Throwable changesError) {
                    recorder.changes = previousChanges;
                    throw changesError;
                }
            // Launches a coroutine in taskScope running a ContinuationLambda built from the
            // repository and request, and returns without waiting for it.
            case 10:
                CoroutineScope taskScope = (CoroutineScope) this.first;
                ModelRepository modelRepository3 = (ModelRepository) this.second;
                MessageRequest request = (MessageRequest) this.third;
                Coroutines.launch(taskScope, null, new ContinuationLambda(modelRepository3, request, null, (byte) 19), 3);
                return Unit.INSTANCE;
            // Adds the chat's id to the ignored set: clears the state holder first, then, for a
            // new id, publishes a fresh set and persists the id in the app container's scope.
            case 11:
                ModelRepository modelRepository4 = (ModelRepository) this.first;
                ChatMeta meta = (ChatMeta) this.second;
                StateHolder stateHolder = (StateHolder) this.third;
                stateHolder.setValue(null);
                ChatManager chatManager = modelRepository4.chatManager;
                String metaChatId = meta.getId();
                chatManager.getClass();
                metaChatId.getClass();
                MutableStateFlow chatStateFlowMutable2 = chatManager.ignoredNamesState;
                // A duplicate id changes nothing and launches no persistence work.
                if (!((Set) chatStateFlowMutable2.getValue()).contains(metaChatId)) {
                    Set newIds = (Set) chatStateFlowMutable2.getValue();
                    newIds.getClass();
                    // A new LinkedHashSet is built rather than mutating the current one, so the
                    // flow receives an unequal value and emits; the old ids keep their order and
                    // the new id goes last.
                    LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(newIds.size() + 1));
                    linkedHashSet.addAll(newIds);
                    linkedHashSet.add(metaChatId);
                    chatStateFlowMutable2.setValue(linkedHashSet);
                    Coroutines.launch(chatManager.appContainer.scope, null, new PersistIdsTask(chatManager, null, metaChatId), 3);
                }
                return Unit.INSTANCE;
            // Builds a list measure result from the derived item content, the provider and an
            // items info combining the measurer's observed layout info with that same content.
            case 12:
                DerivedValue derivedValue = (DerivedValue) this.first;
                ListMeasurer measurer = (ListMeasurer) this.second;
                ItemProvider itemProvider = (ItemProvider) this.third;
                ItemContent itemContent = (ItemContent) derivedValue.getValue();
                return new ListMeasureResult(measurer, itemContent, itemProvider, new ListItemsInfo((ConstraintsInfo) ((ObservedValue) measurer.state.layoutInfo).getValue(), itemContent));
            // Runs the slot content for a reusable node with that node's scope, creating the
            // host's scope map and the per-node scope on first use.
            case 13:
                Function2 content = (Function2) this.first;
                Ref.ObjectRef updateNode = (Ref.ObjectRef) this.second;
                LayoutNodeRef this_createSubcomposeSlotReusableNode = (LayoutNodeRef) this.third;
                SlotHost slotHost = (SlotHost) updateNode.element;
                SemanticsPropertyMap map = slotHost.scopes;
                if (map == null) {
                    long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
                    map = new SemanticsPropertyMap();
                    slotHost.scopes = map;
                }
                // A node that already has a scope reuses it, so repeated calls for the same node
                // share one SlotScope.
                Object existing = map.get(this_createSubcomposeSlotReusableNode);
                if (existing == null) {
                    existing = new SlotScope(slotHost);
                    map.put(this_createSubcomposeSlotReusableNode, existing);
                }
                SlotScope slotScope = (SlotScope) existing;
                // The attached flag is reset before every run, whether the scope is new or reused.
                slotScope.attached = false;
                content.invoke(slotScope, this_createSubcomposeSlotReusableNode);
                return Unit.INSTANCE;
            // Deletes the McpServer with this id under the store's lock, following the same
            // filter-and-save steps as the command case, then reloads the list into mcpServers and
            // raises the server change event.
            case 14:
                ModelRepository modelRepository5 = (ModelRepository) this.first;
                McpServer server = (McpServer) this.second;
                StateHolder mcpServers = (StateHolder) this.third;
                dev.fox.opencode.models.McpStore mcpStore = modelRepository5.mcpStore;
                String id2 = server.getId();
                synchronized (mcpStore) {
                    id2.getClass();
                    Iterable storedServers = mcpStore.loadServers();
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next2 : storedServers) {
                        if (!Intrinsics.areEqual(((McpServer) next2).getId(), id2)) {
                            arrayList2.add(next2);
                        }
                    }
                    mcpStore.saveServers(arrayList2);
                }
                mcpServers.setValue(modelRepository5.mcpStore.loadServers());
                McpEvents.onServersChanged(modelRepository5);
                return Unit.INSTANCE;
            // Runs the layer block on the shared layer properties, rebuilds the outline, and
            // refreshes the coordinator's cached shape, clip and bounds when any of them changed.
            case 15:
                Function1 actionHandler2 = (Function1) this.first;
                LayoutCoordinator this_run = (LayoutCoordinator) this.second;
                FlagHolder shouldSharePointerInputWithSibling = (FlagHolder) this.third;
                Rect2 rect = Rect2.ZERO;
                LayerProps layer = LayoutCoordinator.sharedLayer;
                // The block fills the shared layer before it is compared, so the comparisons below
                // see the new shape, clip and size.
                actionHandler2.invoke(layer);
                boolean sameShape = Intrinsics.areEqual(this_run.lastShape, layer.shape);
                boolean clipChanged = this_run.lastClip != layer.clip;
                ShapeOutline outline = layer.outline = layer.shape.createOutline(layer.size, layer.direction, layer.density);
                boolean sameBounds = Intrinsics.areEqual(this_run.lastBounds, outline.bounds());
                // Sibling pointer sharing is turned on exactly when the new outline bounds differ
                // from the cached ones.
                shouldSharePointerInputWithSibling.enabled = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    this_run.lastShape = layer.shape;
                    this_run.lastClip = layer.clip;
                    ShapeOutline currentOutline = layer.outline;
                    Rect2 bounds = currentOutline != null ? currentOutline.bounds() : null;
                    // An outline with no bounds caches Rect2.ZERO instead.
                    if (bounds == null) {
                        bounds = rect;
                    }
                    this_run.lastBounds = bounds;
                    ShapeOutline outline2 = layer.outline;
                    Rect2 outlineBounds = outline2 == null ? null : outline2.bounds();
                    if (outlineBounds != null) {
                        // Bounds are rounded outward to integer edges, so the cached integer
                        // rectangle always covers the float outline.
                        IntBounds rounded = ShapeOutline.roundOut(outlineBounds);
                        rect = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                    }
                    this_run.lastIntBounds = rect;
                    // Invalidation is skipped on the first run, before outlineReady is set, and
                    // otherwise fires when the clip flag changed or the shape changed while
                    // clipping is on.
                    if (this_run.outlineReady && (clipChanged || (this_run.lastClip && !sameShape))) {
                        this_run.layoutNode.invalidate();
                    }
                }
                this_run.outlineReady = true;
                return Unit.INSTANCE;
            // Builds a trace for the editor's current group: moves to the anchor when one is
            // given, collects frames up to the current group, then appends the recorded frames for
            // the innermost group's key.
            case 16:
                SlotAnchor anchor = (SlotAnchor) this.first;
                SlotEditor editor = (SlotEditor) this.second;
                GroupTrace trace = (GroupTrace) this.third;
                if (anchor != null) {
                    // advanceBy takes a relative step, hence the anchor's index minus the current
                    // group.
                    editor.advanceBy(editor.anchorIndex(anchor) - editor.currentGroup);
                }
                List frames = TraceBuilder.build(editor, null, editor.currentGroup, null);
                TraceFrame lastFrame = (TraceFrame) CollectionsKt.lastOrNull(frames);
                Integer groupKey = lastFrame == null ? null : lastFrame.groupKey;
                List traceFrames = trace.framesFor(groupKey);
                // With no frame or no recorded frames, the recorded list is appended unchanged.
                if (groupKey != null && !traceFrames.isEmpty()) {
                    // Re-link the first trace frame to the innermost group's key.
                    TraceFrame firstFrame = (TraceFrame) CollectionsKt.first(traceFrames);
                    List rest = CollectionsKt.drop(traceFrames, 1);
                    int key = firstFrame.key;
                    traceFrames = CollectionsKt.plus(Composables.singleList(new TraceFrame(key, null, groupKey)), rest);
                }
                return new TraceResult(CollectionsKt.plus(frames, traceFrames), trace.summary());
            // Stores the chosen reasoning value in state and in the reasoning preference, then
            // raises the reasoning change event.
            case 17:
                String reasoning = (String) this.first;
                ModelRepository modelRepository6 = (ModelRepository) this.second;
                StateHolder isReasoningEnabled = (StateHolder) this.third;
                isReasoningEnabled.setValue(reasoning);
                ((SharedPreferences) modelRepository6.prefs.prefs).edit().putString("reasoning", reasoning).apply();
                RepoEvents.onReasoningChanged(modelRepository6);
                return Unit.INSTANCE;
            // Clears the processing flag, starts a background refresh in the repository's scope,
            // then runs the callback at once without waiting for that refresh.
            case 18:
                ModelRepository modelRepository7 = (ModelRepository) this.first;
                Function0 valueSource = (Function0) this.second;
                StateHolder isProcessing = (StateHolder) this.third;
                isProcessing.setValue(Boolean.FALSE);
                Coroutines.launch(modelRepository7.scope, null, new RefreshTask(modelRepository7, null, (byte) 0), 3);
                valueSource.invoke();
                return Unit.INSTANCE;
            // Asks the system to free storage on the app's volume for the recorded shortfall,
            // falling back to the internal storage settings screen if that activity cannot start.
            case 19:
                ModelRepository modelRepository8 = (ModelRepository) this.first;
                StateHolder storageState = (StateHolder) this.second;
                Context context2 = (Context) this.third;
                Unit unit3 = Unit.INSTANCE;
                Intent putExtra = new Intent("android.os.storage.action.MANAGE_STORAGE").putExtra("android.os.storage.extra.UUID", (UUID) modelRepository8.app.storageInfo().uuid.getValue());
                UiState uiState = (UiState) storageState.getValue();
                Intent intent = putExtra.putExtra("android.os.storage.extra.REQUESTED_BYTES", uiState.shortfall);
                intent.getClass();
                Object result;
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                    // Activity.
                    context2.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    result = unit3;
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                // The fallback start sits outside the try, so an error there reaches the caller.
                if (Result.exceptionOrNull(result) != null) {
                    context2.startActivity(new Intent("android.settings.INTERNAL_STORAGE_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return unit3;
            // Used for any kind outside 0 to 19: removes the attach listener from the view and
            // drops the disposable from the container's listener list.
            default:
                View view = (HostView) this.first;
                AttachListener listener = (AttachListener) this.second;
                ViewHook disposable = (ViewHook) this.third;
                view.removeOnAttachStateChangeListener(listener);
                AxisAlignment.containerOf(view).listeners.remove(disposable);
                return Unit.INSTANCE;
        }
    }
}
