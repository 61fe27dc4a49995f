/*
 * Runs one deferred action chosen by the `kind` code on two captured operands, `first` and
 * `second`, whose types depend on the code. Codes 0 to 28 each have a case and any other code goes
 * to the default. Most cases return Unit. Some return a value: a Boolean for 2 and 12, a
 * PackedSize, a nullable Rect2, a LayoutData or an InspectionResult. Any throwable raised inside
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import dev.fox.opencode.models.SlashCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.Request;
import kotlin.jvm.internal.Ref;

public final class TaskRunner implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskRunner(Object head, Object activeText, byte choice) {
        this.kind = choice;
        this.first = head;
        this.second = activeText;
    }

    /**
     * Argument order differs from the other constructor: target is stored in second and textField
     * in first.
     */
    public TaskRunner(byte choice, Object target, Object textField, boolean clearText) {
        this.kind = choice;
        this.second = target;
        this.first = textField;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 26: {
                    Ref.ObjectRef vm = (Ref.ObjectRef) first;
                    LocalReader source = (LocalReader) second;
                    // Cases 24 and 26 read the PRIMARY local through different helpers and store
                    // the value in the shared ref; case 25 stores the provider's current value
                    // instead.
                    Object result = ComparisonUtils.readLocalValue(source, LocalKeys.PRIMARY);
                    vm.element = result;
                    return Unit.INSTANCE;
                }
                case 25: {
                    Ref.ObjectRef self = (Ref.ObjectRef) first;
                    LocalProvider flow = (LocalProvider) second;
                    self.element = flow.currentValue();
                    return Unit.INSTANCE;
                }
                case 24: {
                    Ref.ObjectRef vm = (Ref.ObjectRef) first;
                    LocalConsumer source = (LocalConsumer) second;
                    Object result = ComparisonUtils.readLocal(source, LocalKeys.PRIMARY);
                    vm.element = result;
                    return Unit.INSTANCE;
                }
                case 23: {
                    BoundsRequester self = (BoundsRequester) first;
                    BoundsRequest bounds = (BoundsRequest) second;
                    // Hands the bounds request to the requester's channel.
                    self.channel.send(bounds);
                    return Unit.INSTANCE;
                }
                case 22: {
                    Function0 scrollState = (Function0) second;
                    SizeCalculator self = (SizeCalculator) first;
                    // The supplier is invoked on each run, so the size reflects the input at that
                    // moment.
                    SizeInput maxScroll = (SizeInput) scrollState.invoke();
                    long res = ExceptionUtils.toIntSize(self.compute(maxScroll));
                    return new PackedSize(res);
                }
                case 21: {
                    CompositionInspector self = (CompositionInspector) first;
                    Object key = second;
                    Composer composer = self.composer;
                    SlotTable slotTable = composer.slotTable;
                    // The reader is closed in finally whether or not a match ends the scan.
                    SlotReader cursor = slotTable.openReader();
                    SlotPosition indexPair = null;
                    try {
                        // Find the first group whose key or one of whose data slots holds the target.
                        search:
                        for (int i = 0; i < slotTable.groupsSize; i++) {
                            // A match on the group's object key records the group with a null slot
                            // and ends the search.
                            if (cursor.hasObjectKey(i)) {
                                Object slotVal = cursor.groupObjectKey(i);
                                Object wrappedKey = slotVal instanceof KeyWrapper ? ((KeyWrapper) slotVal).key : null;
                                if (slotVal == key || wrappedKey == key) {
                                    indexPair = new SlotPosition(i, null);
                                    break;
                                }
                            }
                            int[] groups = cursor.groups;
                            int groupSize = SlotTables.dataIndex(groups, i);
                            // The groups array holds five ints per group; a group's data ends
                            // where the next group's data begins, read from offset 4 of that
                            // group's record, or at slotCount for the last group. For example, a
                            // data start of 10 and a next start of 14 give data slots 0 to 3.
                            int nextGroup = i + 1 < cursor.groupCount ? groups[(i + 1) * 5 + 4] : cursor.slotCount;
                            int groupDataSize = nextGroup - groupSize;
                            for (int slotIdx = 0; slotIdx < groupDataSize; slotIdx++) {
                                Object slotVal = cursor.slot(i, slotIdx);
                                Object wrappedKey = slotVal instanceof KeyWrapper ? ((KeyWrapper) slotVal).key : null;
                                if (slotVal == key || wrappedKey == key) {
                                    indexPair = new SlotPosition(i, slotIdx);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    SlotPosition finalPair = indexPair;
                    List targetGroups = Default.EMPTY;
                    // Not found leaves an empty list. If found, a fresh reader collects the group
                    // path from that position, and the composer's current path is appended.
                    if (finalPair != null) {
                        int startIdx = indexPair.group;
                        Integer slotOffset = indexPair.slot;
                        SlotReader bfsCursor = slotTable.openReader();
                        ArrayList bfsResult;
                        try {
                            bfsResult = GroupUtils.collectPath(bfsCursor, startIdx, slotOffset);
                        } finally {
                            bfsCursor.close();
                        }
                        targetGroups = Collections2.plusAll(bfsResult, composer.currentPath());
                    }
                    return new InspectionResult(targetGroups, composer.id);
                }
                case 20: {
                    SlashCommand cmd = (SlashCommand) first;
                    StateHolder holder = (StateHolder) second;
                    holder.setValue(cmd);
                    return Unit.INSTANCE;
                }
                case 19: {
                    StateHolder showDialog = (StateHolder) first;
                    StateHolder isMenuOpen = (StateHolder) second;
                    // The menu flag is cleared before the dialog flag is set.
                    ChatComposables.writeFlag(isMenuOpen, false);
                    showDialog.setValue(true);
                    return Unit.INSTANCE;
                }
                case 18: {
                    ChatViewModel viewModel = (ChatViewModel) second;
                    String idToUnlink = (String) first;
                    MutableStateFlow flow = viewModel.stateFlow;
                    Object currentState;
                    Object nextState;
                    // Compare-and-set loop: each retry rebuilds the next state from the latest
                    // value, so a concurrent update is not overwritten.
                    do {
                        currentState = flow.getValue();
                        ChatUiState state = (ChatUiState) currentState;
                        nextState = ChatUiState.copy(state, null, null, null, false, null, null, null, null, null, false, false, null,
                                null, null, null, idToUnlink, false, null, false, null, 3997695);
                    } while (!flow.compareAndSet(currentState, nextState));
                    // The store update and disconnect run only after the new state is published.
                    viewModel.server.chatStore.updateChat(viewModel.sessionId, new TextAction(idToUnlink, (byte) 1));
                    viewModel.disconnect();
                    return Unit.INSTANCE;
                }
                case 17: {
                    ChatViewModel viewModel = (ChatViewModel) first;
                    Command command = (Command) second;
                    // For example, a command named help gives "/help ".
                    String newTitle = Strings.concat("/", command.name, " ");
                    viewModel.titleState.setValue(newTitle);
                    return Unit.INSTANCE;
                }
                case 16: {
                    ChatViewModel viewModel = (ChatViewModel) first;
                    Attachment attachment = (Attachment) second;
                    Object currentState;
                    Object nextState;
                    MutableStateFlow flow = viewModel.stateFlow;
                    do {
                        currentState = flow.getValue();
                        ChatUiState state = (ChatUiState) currentState;
                        // Kotlin's minus on a list removes the first equal element; the loop
                        // retries as in case 18.
                        List newAttachments = kotlin.collections.CollectionsKt.minus(state.attachments, attachment);
                        nextState = ChatUiState.copy(state, null, null, null, false, null, null, null, null, null, false, false, null,
                                null, null, null, null, false, newAttachments, false, null, 3932159);
                    } while (!flow.compareAndSet(currentState, nextState));
                    return Unit.INSTANCE;
                }
                case 15: {
                    ChatViewModel viewModel = (ChatViewModel) first;
                    File file = (File) second;
                    viewModel.updateState(new EventAction(file, (byte) 17));
                    return Unit.INSTANCE;
                }
                case 14: {
                    ChatRuntime appState = (ChatRuntime) first;
                    Request req = (Request) second;
                    // Reconnect loop that runs until a stop is requested or the server process is
                    // missing or dead. Each pass opens a new event source and stores it in
                    // pollTimer so that case 13 can cancel it. Errors are logged only when not
                    // stopping. The one-second pause before retrying is skipped once a stop is
                    // requested.
                    while (!appState.stopRequested) {
                        Process currentProcess = appState.serverProcess;
                        if (currentProcess == null || !currentProcess.isAlive()) {
                            break;
                        }
                        EventSource eventSource = new EventSource(appState.streamClient, req);
                        appState.pollTimer = eventSource;
                        try {
                            eventSource.readEvents(new RuntimeEvents(appState, (byte) 1));
                        } catch (Exception e) {
                            if (!appState.stopRequested) {
                                String caughtMsg = e.getMessage();
                                Log.w("Fox.runtime", "watcher reconnect: " + caughtMsg, null);
                            }
                        }
                        if (!appState.stopRequested) Thread.sleep(1000L);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ChatRuntime appState = (ChatRuntime) first;
                    Process finalProcess = (Process) second;
                    Object waitResult;
                    try {
                        waitResult = finalProcess.waitFor();
                    } catch (Throwable t) {
                        waitResult = new Failure(t);
                    }
                    // A failed waitFor maps to exit code -1; otherwise the boxed exit value is
                    // used, for example "chat 3 serve tree exited code=1 stopping=false".
                    int exitCode = ((Number) (waitResult instanceof Failure ? Integer.valueOf(-1) : waitResult)).intValue();
                    String msg = "chat " + appState.chatId + " serve tree exited code=" + exitCode + " stopping=" + appState.stopRequested;
                    Log.i("Fox.runtime", msg);
                    // Teardown cancels the poll source and closes the proxy and the bridge. Socket
                    // close errors are ignored so the executors are still shut down.
                    EventSource timer1 = appState.pollTimer;
                    if (timer1 != null) { timer1.cancel(); }
                    ProxyServer proxy = appState.proxy;
                    if (proxy != null) {
                        proxy.closed = true;
                        try { proxy.serverSocket.close(); } catch (Throwable ignored) {}
                        proxy.executor.shutdownNow();
                    }
                    CapabilityBridge bridge = appState.capabilities;
                    if (bridge != null) {
                        bridge.closed = true;
                        try { bridge.serverSocket.close(); } catch (Throwable ignored) {}
                        bridge.executor.shutdownNow();
                    }
                    appState.busy = false;
                    // serverProcess is cleared only if it is still this process, under the lock,
                    // so a process started later is not cleared.
                    synchronized (appState.lock) {
                        if (appState.serverProcess == finalProcess) {
                            appState.serverProcess = null;
                        }
                    }
                    // An exit that was not requested is reported as "failed" with the exit code
                    // and recent output, after stopRequested is set and before the latch is
                    // released. A requested stop goes to onStopped instead.
                    if (!appState.stopRequested) {
                        appState.stopRequested = true;
                        RuntimeHost hostService = appState.host;
                        String exitMsg = "runtime exited (" + exitCode + "): " + appState.recentOutput();
                        ((SlotService) hostService).onRuntimeState(appState, "failed", exitMsg);
                        appState.stoppedLatch.countDown();
                    } else {
                        appState.onStopped();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ChatManager manager = (ChatManager) second;
                    String newTitle = (String) first;
                    boolean isNew = !manager.chatExists(newTitle);
                    // True when no chat with that title exists yet.
                    return isNew;
                }
                case 11: {
                    Worker worker = (Worker) first;
                    WorkItem request = (WorkItem) second;
                    worker.queue.send(request);
                    return Unit.INSTANCE;
                }
                case 10: {
                    Function0 layoutNode = (Function0) first;
                    NodeCoordinator maybeCoord = (NodeCoordinator) second;
                    // Bounds from the supplier take priority; otherwise the coordinator's size is
                    // used as a rect at offset 0, and a detached coordinator gives null.
                    if (layoutNode != null) {
                        Rect2 bounds = (Rect2) layoutNode.invoke();
                        if (bounds != null) return bounds;
                    }
                    NodeCoordinator wrapperOrNull = maybeCoord;
                    if (!wrapperOrNull.getNode().isAttached) wrapperOrNull = null;
                    if (wrapperOrNull == null) return null;
                    return ExceptionUtils.rectOf(0L, ArgumentChecks.toSize(wrapperOrNull.size));
                }
                case 9: {
                    TransformHolder pm = (TransformHolder) first;
                    LayoutData intrinsicsData = (LayoutData) second;
                    TransformHolder self = pm;
                    // No holder returns the input unchanged. With no transforms, the cached
                    // result, if any, replaces the input.
                    if (self == null) return intrinsicsData;
                    ParcelableList visitors = self.transforms;
                    if (visitors.isEmpty()) {
                        LayoutData copy = self.result;
                        if (copy != null) intrinsicsData = copy;
                        return intrinsicsData;
                    }
                    LayoutData initial = self.result;
                    // Every transform runs in order on one scope seeded with the cached result.
                    // The final result is cached back and returned, or the input is returned if it
                    // is null.
                    TransformScope delegate = new TransformScope(initial);
                    int size = visitors.size();
                    for (int i = 0; i < size; i++) {
                        Function1 visitor = (Function1) visitors.get(i);
                        visitor.invoke(delegate);
                    }
                    LayoutData updated = delegate.result;
                    self.result = updated;
                    LayoutData finalData = updated;
                    if (finalData != null) {
                        intrinsicsData = finalData;
                    }
                    return intrinsicsData;
                }
                case 8: {
                    SelectionEventHandler newHandler = (SelectionEventHandler) first;
                    StateHolder target = (StateHolder) second;
                    SelectionEventHandler current = (SelectionEventHandler) target.getValue();
                    // The state is written only when position or content changed, which avoids
                    // redundant state writes.
                    if (!DebugFlags.sameValue(newHandler.position, current.position) || !Intrinsics.areEqual(newHandler.content, current.content)) {
                        target.setValue(newHandler);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ShapeNode self = (ShapeNode) first;
                    DrawingScope scope = (DrawingScope) second;
                    // Result is built from the current draw size, layout direction and scope, and
                    // cached on the node.
                    self.cachedResult = self.factory.create(scope.drawContext.getSize(), scope.getLayoutDirection(), scope);
                    return Unit.INSTANCE;
                }
                case 6: {
                    EffectHolder effect = (EffectHolder) first;
                    Function0 block = (Function0) second;
                    effect.block = block;
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultSink self = (ResultSink) first;
                    Object other = second;
                    self.complete(other);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Ref.ObjectRef self = (Ref.ObjectRef) first;
                    Function0 flow = (Function0) second;
                    self.element = flow.invoke();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ScrollObservation self = (ScrollObservation) first;
                    AccessibilityHelper provider = (AccessibilityHelper) second;
                    ScrollAxis propX = self.horizontal;
                    ScrollAxis propY = self.vertical;
                    Float prevX = self.lastX;
                    Float prevY = self.lastY;
                    float currX = 0f, currY = 0f;
                    // A delta is computed only when the axis exists and a previous value was
                    // recorded. The first observation therefore has zero delta and only records
                    // values. For example, lastY 100 and a current value of 140 give a delta of
                    // 40.
                    if (propX != null && prevX != null) {
                        currX = ((Number) propX.value.perform()).floatValue() - prevX;
                    }
                    if (propY != null && prevY != null) {
                        currY = ((Number) propY.value.perform()).floatValue() - prevY;
                    }
                    // On any movement, the screen bounds of the focused and hovered node infos are
                    // refreshed, the view is invalidated, and the ranges are recorded before the
                    // subtree-changed notice.
                    if (currX != 0f || currY != 0f) {
                        int id = provider.toVirtualId(self.nodeId);
                        NodeEntry sourceNode = (NodeEntry) provider.currentNodes().get(provider.focusedId);
                        if (sourceNode != null) {
                            try {
                                NodeInfo layoutInfo = provider.focusedInfo;
                                if (layoutInfo != null) {
                                    Rect rect = provider.boundsOf(sourceNode);
                                    layoutInfo.info.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        NodeEntry destNode = (NodeEntry) provider.currentNodes().get(provider.hoveredId);
                        if (destNode != null) {
                            try {
                                NodeInfo layoutInfo = provider.hoveredInfo;
                                if (layoutInfo != null) {
                                    Rect rect = provider.boundsOf(destNode);
                                    layoutInfo.info.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        provider.view.invalidate();
                        NodeEntry targetNode = (NodeEntry) provider.currentNodes().get(id);
                        if (targetNode != null) {
                            SemanticsTreeNode semanticsNode = targetNode.semanticsNode;
                            if (semanticsNode != null) {
                                LayoutNode ownerNode = semanticsNode.layoutNode;
                                if (ownerNode != null) {
                                    if (propX != null) { provider.horizontalRanges.put(id, propX); }
                                    if (propY != null) { provider.verticalRanges.put(id, propY); }
                                    provider.notifySubtreeChanged(ownerNode);
                                }
                            }
                        }
                    }
                    // The last values are updated even when nothing moved, so the next delta is
                    // measured from this reading.
                    if (propX != null) { self.lastX = (Float) propX.value.perform(); }
                    if (propY != null) { self.lastY = (Float) propY.value.perform(); }
                    return Unit.INSTANCE;
                }
                case 2: {
                    KeyHandlingView view = (KeyHandlingView) first;
                    KeyEvent event = (KeyEvent) second;
                    boolean result = KeyHandlingView.dispatchKey(view, event);
                    return result;
                }
                case 1: {
                    Context ctx = (Context) second;
                    String path = (String) first;
                    try {
                        // Opens the string as a URI with the VIEW action; any failure to start the
                        // activity is ignored and Unit is returned.
                        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(path)));
                    } catch (Throwable t) {
                    }
                    return Unit.INSTANCE;
                }
                case 0: {
                    String capturedPath = (String) first;
                    StateHolder selected = (StateHolder) second;
                    String current = (String) selected.getValue();
                    // Toggle: choosing the already-selected path clears the selection to null, and
                    // any other path becomes the selection.
                    String newVal = Intrinsics.areEqual(current, capturedPath) ? null : capturedPath;
                    selected.setValue(newVal);
                    return Unit.INSTANCE;
                }
                case 27: {
                    CapabilityBridge brg = (CapabilityBridge) first;
                    JsonObject s = (JsonObject) second;
                    // Shows the "text" parameter as a long toast.
                    String msgData = CapabilityBridge.stringParam(s, "text");
                    Toast toaster = Toast.makeText(brg.context, msgData, Toast.LENGTH_LONG);
                    toaster.show();
                    return Unit.INSTANCE;
                }
                case 28: {
                    CapabilityBridge bridge = (CapabilityBridge) second;
                    String path = (String) first;
                    Context ctx = bridge.context;
                    String svc = Context.CLIPBOARD_SERVICE;
                    Object mgr = ctx.getSystemService(svc);
                    ClipboardManager manager = (ClipboardManager) mgr;
                    // Copies the string to the clipboard as plain text under a fixed label.
                    ClipData clip = ClipData.newPlainText("fox", path);
                    manager.setPrimaryClip(clip);
                    return Unit.INSTANCE;
                }
                default: {
                    NodeTracker tracker = (NodeTracker) first;
                    KeyEventNode changedNode = (KeyEventNode) second;
                    tracker.markDirty(changedNode);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown, checked or not, rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original object is thrown; the RuntimeException return
        // type only lets callers write `throw`, and the method never returns.
        throw (T) thrown;
    }
}
