/*
 * Serves five unrelated callbacks through one Function1 class, picked by a branch byte fixed at
 * construction, with four untyped state slots whose meaning depends on that branch. Branch 0
 * handles server-sent chat events. A connect event triggers a blocking resync; other events are
 * dispatched by type to change the view model's message map under its lock, its UI state flow, or
 * the chat store. Branch 1 starts a text input session, branch 2 advances animation nodes to a
 * frame time, and branch 3 creates a registration and returns its disposer. Any other byte drives
 * a scroll from an animation run. Callers must place the state objects in the order the chosen
 * branch casts them, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlinx.serialization.json.Json;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.collections.EmptyList;

public final class SessionEventHandler implements Function1 {
    /**
     * Values 0 to 3 select their own case in invoke; any other value falls to the scroll case.
     */
    public final byte branch;
    /**
     * The four slots are cast at the top of each case, so their types are set by the branch, not
     * by this class.
     */
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;

    /**
     * first to fourth fill stateA to stateD in order; the branch comes last.
     */
    public SessionEventHandler(Object first, Object second, Object third, Object fourth, byte branch) {
        this.branch = branch;
        this.stateA = first;
        this.stateB = second;
        this.stateC = third;
        this.stateD = fourth;
    }

    @Override // unnamed.ChatListener
    public final Object invoke(Object arg) {
        byte branch = this.branch;
        // Shared counter: in the delta event it ends as the matching part's position or -1, and in
        // the animation case it is the loop variable of the zero-scale reset.
        int index = 0;
        switch (branch) {
            case 0: {
                // Server-sent event for the current chat session
                Unit unit = Unit.INSTANCE;
                // Branch 0 layout: A is the stream handle, B the event source, C the view model, D
                // the client; arg is the event.
                StreamHandle sseConnection = (StreamHandle) this.stateA;
                EventSource eventStream = (EventSource) this.stateB;
                ChatViewModel chatViewModel = (ChatViewModel) this.stateC;
                OpenCodeClient openCodeClient = (OpenCodeClient) this.stateD;
                ServerSentEvent event = (ServerSentEvent) arg;
                // Once the handle is closed, events are not processed; the stream is cancelled and
                // Unit is returned.
                if (sseConnection.closed) {
                    eventStream.cancel();
                } else {
                    // server.connected is handled before the type switch, so it never reaches the
                    // switch's default.
                    boolean connected = event.type.equals("server.connected");
                    JsonObject json = null;
                    String text = null;
                    if (connected) {
                        // runBlocking holds the calling thread until the resync coroutine yields
                        // its Boolean.
                        ProcessCoroutine resync = new ProcessCoroutine(chatViewModel, openCodeClient, null, (byte) 1);
                        if ((Boolean) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, resync)) {
                            // connLost is cleared only when it is set; the retry loop covers
                            // another writer changing the state between read and compare.
                            if (((ChatUiState) chatViewModel.stateFlow.getValue()).connLost) {
                                MutableStateFlow stateFlow = chatViewModel.stateFlow;
                                Object value;
                                // Retry until the state update is applied
                                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                        ChatUiState.copy((ChatUiState) value, null, null, null, false, null, null, null, null, null,
                                        false, false, null, null, null, null, null, false, null, false, null,
                                        4193279))) {
                                }
                            }
                            // After a successful resync, a session sync is launched in the view
                            // model scope on the default dispatcher, and this handler does not
                            // wait for it.
                            CoroutineScope scope = ComposeUtils.getViewModelScope(chatViewModel);
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            Coroutines.launch(scope, Dispatchers.getDefault(), new SessionSyncLambda(openCodeClient, chatViewModel, null, (byte) 0), 2);
                        } else {
                            // A failed resync is reported and the handler returns null instead of
                            // Unit.
                            ErrorReporter.report("resync failed");
                            unit = null;
                        }
                    } else {
                        // sessionId comes from the chat store entry for the view model's session
                        // and is null when no entry is found; String.equals(null) is false, so
                        // every session-filtered event below is then ignored.
                        JsonObject data = event.data;
                        ChatMeta findMeta = chatViewModel.server.chatStore.findChat(chatViewModel.sessionId);
                        String sessionId = findMeta != null ? findMeta.getSessionId() : null;
                        switch (event.type) {
                            // Only a part given as a JSON object and belonging to this session
                            // reaches handleMessageEvent.
                            case "message.part.updated": {
                                Object partValue = data.get("part");
                                if (partValue instanceof JsonObject) {
                                    json = (JsonObject) partValue;
                                }
                                if (json == null) {
                                    return unit;
                                }
                                ChatViewModel.Companion.getClass();
                                if (!JsonImpl.getString(json, "sessionID").equals(sessionId)) {
                                    return unit;
                                }
                                chatViewModel.handleMessageEvent(json);
                                return unit;
                            }
                            // Question and permission events are not checked against the session
                            // here; each goes to updateState with its own StatusListener variant.
                            case "question.asked":
                                chatViewModel.updateState(new StatusListener(data, (byte) 2));
                                return unit;
                            // Removes the part whose id equals partID by building a filtered copy;
                            // an unknown messageID leaves the map unchanged, but the refresh after
                            // the lock still runs.
                            case "message.part.removed": {
                                synchronized (chatViewModel.lock) {
                                    ChatViewModel.Companion.getClass();
                                    String messageId = JsonImpl.getString(data, "messageID");
                                    MessageEntry message = (MessageEntry) chatViewModel.messagesById.get(messageId);
                                    if (message != null) {
                                        Map messagesById = chatViewModel.messagesById;
                                        Iterable parts = message.parts;
                                        ArrayList remaining = new ArrayList<>();
                                        for (Object part : parts) {
                                            String partId = ((MessagePart) part).id;
                                            ChatViewModel.Companion.getClass();
                                            if (!partId.equals(JsonImpl.getString(data, "partID"))) {
                                                remaining.add(part);
                                            }
                                        }
                                        // The entry is replaced with a new one rather than edited
                                        // in place.
                                        messagesById.put(messageId, MessageEntry.withParts(message, remaining));
                                    }
                                }
                                chatViewModel.refreshMessages();
                                return unit;
                            }
                            // Rebuilds the message's role, time and error while keeping its
                            // existing parts; a message not seen before starts with an empty part
                            // list.
                            case "message.updated": {
                                Object infoValue = data.get("info");
                                JsonObject info;
                                if (infoValue instanceof JsonObject) {
                                    info = (JsonObject) infoValue;
                                } else {
                                    info = null;
                                }
                                if (info == null) {
                                    return unit;
                                }
                                ChatViewModel.Companion.getClass();
                                if (!JsonImpl.getString(info, "sessionID").equals(sessionId)) {
                                    return unit;
                                }
                                synchronized (chatViewModel.lock) {
                                    String messageId = JsonImpl.getString(info, "id");
                                    MessageEntry message = (MessageEntry) chatViewModel.messagesById.get(messageId);
                                    Map messagesById = chatViewModel.messagesById;
                                    String role = JsonImpl.getString(info, "role");
                                    long time = JsonImpl.getTime(info);
                                    List parts;
                                    // Example: info for a new id "m1" stores an entry with no
                                    // parts, and later delta events for "m1" append into it.
                                    if (message == null || (parts = message.parts) == null) {
                                        parts = EmptyList.INSTANCE;
                                    }
                                    Object errorValue = info.get("error");
                                    JsonObject error = errorValue instanceof JsonObject ? (JsonObject) errorValue : null;
                                    messagesById.put(messageId, new MessageEntry(messageId, role, time, parts, error));
                                }
                                // The error is read a second time so that handleSessionError runs
                                // outside the lock.
                                Object errorValue = info.get("error");
                                if (errorValue instanceof JsonObject) {
                                    json = (JsonObject) errorValue;
                                }
                                if (json != null) {
                                    chatViewModel.handleSessionError(json);
                                }
                                chatViewModel.refreshMessages();
                                return unit;
                            }
                            // Appends streamed text to one part of a message in this session; a
                            // missing or JSON-null delta ends the event with no change.
                            case "message.part.delta": {
                                ChatViewModel.Companion.getClass();
                                if (!JsonImpl.getString(data, "sessionID").equals(sessionId)) {
                                    return unit;
                                }
                                String messageId = JsonImpl.getString(data, "messageID");
                                String partId = JsonImpl.getString(data, "partID");
                                JsonElement delta = (JsonElement) data.get("delta");
                                if (delta != null) {
                                    JsonPrimitive deltaPrimitive = JsonHelpers.asPrimitive(delta);
                                    if (!(deltaPrimitive instanceof JsonNull)) {
                                        text = deltaPrimitive.getContent();
                                    }
                                    if (text == null) {
                                        return unit;
                                    }
                                    synchronized (chatViewModel.lock) {
                                        MessageEntry message = (MessageEntry) chatViewModel.messagesById.get(messageId);
                                        // A delta that comes before message.updated creates a
                                        // placeholder assistant entry timestamped now; a later
                                        // message.updated replaces role, time and error but keeps
                                        // the parts.
                                        if (message == null) {
                                            long currentTimeMillis = System.currentTimeMillis();
                                            List noParts = EmptyList.INSTANCE;
                                            message = new MessageEntry(messageId, "assistant", currentTimeMillis, noParts, null);
                                        }
                                        // Linear search for partId. With parts [a, b] and partId
                                        // b, position 0 does not match and index becomes 1, then
                                        // position 1 matches and the loop breaks with index 1;
                                        // with no match, index is -1.
                                        ArrayList mutableList = CollectionUtils.toMutableList(message.parts);
                                        int size = mutableList.size();
                                        int position = 0;
                                        while (true) {
                                            if (position >= size) {
                                                index = -1;
                                                break;
                                            }
                                            Object part = mutableList.get(position);
                                            position++;
                                            if (((MessagePart) part).id.equals(partId)) {
                                                break;
                                            }
                                            index++;
                                        }
                                        // An existing part keeps its id, type and payload, and its
                                        // text grows by the delta, for example "Hel" plus "lo"
                                        // gives "Hello".
                                        if (index >= 0) {
                                            MessagePart messagePart = (MessagePart) mutableList.get(index);
                                            String appended = ((MessagePart) mutableList.get(index)).text + text;
                                            String id = messagePart.id;
                                            String type = messagePart.type;
                                            JsonObject payload = messagePart.payload;
                                            mutableList.set(index, new MessagePart(id, type, payload, appended));
                                        } else {
                                            // An unknown part is appended as a new text part whose
                                            // payload is {"id": partId, "type": "text"}.
                                            Pair[] keyValuePairArr = new Pair[2];
                                            JsonPrimitive idValue = JsonHelpers.primitive(partId);
                                            keyValuePairArr[0] = new Pair("id", idValue);
                                            JsonPrimitive typeValue = JsonHelpers.primitive("text");
                                            keyValuePairArr[1] = new Pair("type", typeValue);
                                            Map map = MapsKt.mapOf(keyValuePairArr);
                                            JsonObject payload = new JsonObject(map);
                                            mutableList.add(new MessagePart(partId, "text", payload, text));
                                        }
                                        // The map entry is replaced under the lock, and the
                                        // refresh runs after the lock is released.
                                        chatViewModel.messagesById.put(messageId, MessageEntry.withParts(message, mutableList));
                                    }
                                    chatViewModel.refreshMessages();
                                }
                                return unit;
                            }
                            // Event types not listed, including ones from other features, are
                            // ignored; the position of default among the cases does not change
                            // matching.
                            default:
                                return unit;
                            // Removes by messageID without a session check; an unknown id changes
                            // nothing, but the refresh still runs.
                            case "message.removed": {
                                synchronized (chatViewModel.lock) {
                                    AbstractMap messagesById = chatViewModel.messagesById;
                                    ChatViewModel.Companion.getClass();
                                    messagesById.remove(JsonImpl.getString(data, "messageID"));
                                }
                                chatViewModel.refreshMessages();
                                return unit;
                            }
                            // Rejected and replied questions share one StatusListener variant.
                            case "question.rejected":
                            case "question.replied":
                                chatViewModel.updateState(new StatusListener(data, (byte) 3));
                                return unit;
                            case "permission.replied":
                                chatViewModel.updateState(new StatusListener(data, (byte) 1));
                                return unit;
                            // For this session it updates the UI state, launches a chat operation,
                            // then, if there is an active session, launches a sync with it.
                            case "session.idle": {
                                ChatViewModel.Companion.getClass();
                                if (JsonImpl.getString(data, "sessionID").equals(sessionId)) {
                                    MutableStateFlow stateFlow = chatViewModel.stateFlow;
                                    Object current;
                                    ChatUiState state;
                                    do {
                                        current = stateFlow.getValue();
                                        state = (ChatUiState) current;
                                    } while (!stateFlow.compareAndSet(current,
                                            ChatUiState.copy(state, null, null, null, false, null, null, null, null, null,
                                            false, false, null, null, null, null, null, false, null, false,
                                            null, 3145711)));
                                    CoroutineScope scope = ComposeUtils.getViewModelScope(chatViewModel);
                                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                    Coroutines.launch(scope, dispatcher, new ChatOperationCoroutine(chatViewModel, null, (byte) 2), 2);
                                    // A null activeSession skips only the sync; the chat operation
                                    // launched above still runs.
                                    OpenCodeClient activeSession = chatViewModel.activeSession;
                                    if (activeSession == null) {
                                        return unit;
                                    }
                                    Coroutines.launch(ComposeUtils.getViewModelScope(chatViewModel), dispatcher, new SessionSyncLambda(activeSession, chatViewModel, null, (byte) 1), 2);
                                }
                                return unit;
                            }
                            // statusType is null when status is missing, is not an object, or has
                            // a missing or JSON-null type.
                            case "session.status": {
                                Object statusValue = data.get("status");
                                JsonObject status;
                                if (statusValue instanceof JsonObject) {
                                    status = (JsonObject) statusValue;
                                } else {
                                    status = null;
                                }
                                String statusType;
                                JsonElement typeElement;
                                JsonPrimitive typePrimitive;
                                if (status != null && (typeElement = (JsonElement) status.get("type")) != null
                                        && !((typePrimitive = JsonHelpers.asPrimitive(typeElement)) instanceof JsonNull)) {
                                    statusType = typePrimitive.getContent();
                                } else {
                                    statusType = null;
                                }
                                ChatViewModel.Companion.getClass();
                                if (JsonImpl.getString(data, "sessionID").equals(sessionId)) {
                                    // Only retry sets text: it uses status.message, falling back
                                    // to the cvm_6 string resource when message is missing or JSON
                                    // null. Other statuses pass null text.
                                    if (Intrinsics.areEqual(statusType, "retry")) {
                                        JsonElement messageElement = (JsonElement) status.get("message");
                                        if (messageElement != null) {
                                            JsonPrimitive messagePrimitive = JsonHelpers.asPrimitive(messageElement);
                                            if (!(messagePrimitive instanceof JsonNull)) {
                                                text = messagePrimitive.getContent();
                                            }
                                            if (text == null) {
                                                Context appContext = AppContext.context;
                                                text = AppContext.getString(R.string.cvm_6);
                                            }
                                        } else {
                                            Context appContext = AppContext.context;
                                            text = AppContext.getString(R.string.cvm_6);
                                        }
                                    }
                                    boolean freeTierLimit = false;
                                    // Free-tier detection searches the serialized status object
                                    // for the substring, and only for retry statuses.
                                    if (Intrinsics.areEqual(statusType, "retry") && StringUtils.contains(status.toString(), "free_tier_limit", false)) {
                                        freeTierLimit = true;
                                    }
                                    chatViewModel.updateState(new SessionStatusEvent(statusType, text, freeTierLimit));
                                }
                                return unit;
                            }
                            // Applies a title only for this session when it is a root session,
                            // with parentID absent or JSON null.
                            case "session.updated": {
                                Object infoValue = data.get("info");
                                JsonObject info;
                                if (infoValue instanceof JsonObject) {
                                    info = (JsonObject) infoValue;
                                } else {
                                    info = null;
                                }
                                if (info == null) {
                                    return unit;
                                }
                                JsonElement parentId = (JsonElement) info.get("parentID");
                                ChatViewModel.Companion.getClass();
                                if (JsonImpl.getString(info, "id").equals(sessionId) && (parentId == null || parentId instanceof JsonNull)) {
                                    String title = JsonImpl.getString(info, "title");
                                    if (!StringUtils.isBlank(title)) {
                                        ChatRuntime.Companion.getClass();
                                        if (!ChatRuntime.sessionTitlePattern.matches(title)) {
                                            text = title;
                                        }
                                    }
                                    // text stays null when the title is blank or matches
                                    // sessionTitlePattern, so no chat store update happens.
                                    if (text != null) {
                                        chatViewModel.server.chatStore.updateChat(chatViewModel.sessionId, new TitleUpdate(text, (byte) 2));
                                        return unit;
                                    }
                                }
                                return unit;
                            }
                            // An event with a missing or JSON-null sessionID is still handled;
                            // only a different non-null id is dropped. For example, {"error":
                            // {...}} alone reaches handleSessionError.
                            case "session.error": {
                                Object sessionIdValue = data.get("sessionID");
                                JsonPrimitive sessionIdPrimitive;
                                if (sessionIdValue instanceof JsonPrimitive) {
                                    sessionIdPrimitive = (JsonPrimitive) sessionIdValue;
                                } else {
                                    sessionIdPrimitive = null;
                                }
                                String eventSessionId;
                                if (sessionIdPrimitive != null) {
                                    Json codec = JsonHelpers.CODEC;
                                    if (!(sessionIdPrimitive instanceof JsonNull)) {
                                        eventSessionId = sessionIdPrimitive.getContent();
                                    } else {
                                        eventSessionId = null;
                                    }
                                } else {
                                    eventSessionId = null;
                                }
                                if (eventSessionId != null && !eventSessionId.equals(sessionId)) {
                                    return unit;
                                }
                                Object errorValue = data.get("error");
                                if (errorValue instanceof JsonObject) {
                                    json = (JsonObject) errorValue;
                                }
                                if (json != null) {
                                    chatViewModel.handleSessionError(json);
                                }
                                return unit;
                            }
                            case "todo.updated": {
                                ChatViewModel.Companion.getClass();
                                if (JsonImpl.getString(data, "sessionID").equals(sessionId)) {
                                    Object todosValue = data.get("todos");
                                    JsonArray todoList = todosValue instanceof JsonArray ? (JsonArray) todosValue : null;
                                    if (todoList != null) {
                                        MutableStateFlow stateFlow = chatViewModel.stateFlow;
                                        Object current;
                                        ChatUiState state;
                                        do {
                                            current = stateFlow.getValue();
                                            state = (ChatUiState) current;
                                        } while (!stateFlow.compareAndSet(current,
                                                ChatUiState.copy(state, null, null, null, false, null, null, null, todoList, null,
                                                false, false, null, null, null, null, null, false, null, false,
                                                null, 4194047)));
                                        return unit;
                                    }
                                }
                                return unit;
                            }
                            case "permission.asked":
                                chatViewModel.updateState(new StatusListener(data, (byte) 0));
                                return unit;
                        }
                    }
                }
                return unit;
            }
            // Branch 1 layout: A is the input state, B the input service, C the editor value, D
            // the keyboard settings.
            case 1: {
                // Starts a text input session when the field is active
                TextInputState inputState = (TextInputState) this.stateA;
                InputService inputService = (InputService) this.stateB;
                EditorValue editorValue = (EditorValue) this.stateC;
                KeyboardSettings keyboardSettings = (KeyboardSettings) this.stateD;
                if (inputState.isActive()) {
                    EditProcessor processor = inputState.processor;
                    ValueCallback onValueChange = inputState.onValueChange;
                    ValueCallback onImeAction = inputState.onImeAction;
                    // The ref is handed to the forwarder before the session exists and is filled
                    // once the session is built, so forwarded commands can reach a session created
                    // after startInput.
                    SessionRef sessionRef = new SessionRef();
                    CommandForwarder forwarder = new CommandForwarder(processor, onValueChange, sessionRef, (byte) 24);
                    PlatformInputService platformService = inputService.platformService;
                    platformService.startInput(editorValue, keyboardSettings, forwarder, onImeAction);
                    InputSession session = new InputSession(inputService, platformService);
                    inputService.currentSession.set(session);
                    sessionRef.session = session;
                    inputState.inputSession = session;
                }
                // A dispose handle is returned whether or not a session was started.
                return new DisposeHandle((byte) 1);
            }
            // Branch 2 layout: A is the play-time override, B the loop state, C the stored
            // duration scale, D the scope whose context gives the current scale; arg is the frame
            // time.
            case 2: {
                // Advances all running animations to the given frame time
                AnimatedValue playTimeOverride = (AnimatedValue) this.stateA;
                LoopState loopState = (LoopState) this.stateB;
                Ref.FloatRef durationScale = (Ref.FloatRef) this.stateC;
                CoroutineScope scopeOwner = (CoroutineScope) this.stateD;
                long frameTime = (Long) arg;
                AnimatedValue overrideValue = (AnimatedValue) playTimeOverride.getValue();
                // When the override holds a value, it replaces the frame time as the play time.
                long playTime = overrideValue != null ? ((Number) overrideValue.getValue()).longValue() : frameTime;
                long lastTime = loopState.lastTime;
                NodeVector nodes = loopState.nodes;
                // On the first frame (lastTime is Long.MIN_VALUE) or after the scale changes, the
                // clock restarts at this frame, every node is marked dirty so it restarts from the
                // next computed time, and the new scale is stored.
                if (lastTime == Long.MIN_VALUE || durationScale.element != ContentRenderer.toFloat(scopeOwner.getCoroutineContext())) {
                    loopState.lastTime = frameTime;
                    Object[] content = nodes.content;
                    int size = nodes.size;
                    for (int position = 0; position < size; position++) {
                        ((NodeState) content[position]).dirty = true;
                    }
                    durationScale.element = ContentRenderer.toFloat(scopeOwner.getCoroutineContext());
                }
                float scale = durationScale.element;
                // With zero scale, timing is skipped: each node's value is set straight from its
                // spec, and the node is marked dirty to restart once the scale is non-zero. The
                // running flag is not updated on this path.
                if (scale == 0.0F) {
                    Object[] content = nodes.content;
                    int size = nodes.size;
                    for (; index < size; index++) {
                        NodeState nodeState = (NodeState) content[index];
                        Object initialValue = nodeState.spec.c;
                        nodeState.valueState.setValue(initialValue);
                        nodeState.dirty = true;
                    }
                } else {
                    // Elapsed play time is divided by the scale, so 1000 elapsed with scale 2
                    // gives 500.
                    long scaledTime = (long) ((playTime - loopState.lastTime) / scale);
                    Object[] content = nodes.content;
                    int size = nodes.size;
                    boolean allFinished = true;
                    for (int position = 0; position < size; position++) {
                        NodeState nodeState = (NodeState) content[position];
                        boolean finished = nodeState.finished;
                        if (!finished) {
                            nodeState.runState.flag.setValue(Boolean.FALSE);
                            // A dirty node takes the current scaled time as its start, so its own
                            // elapsed time begins at 0.
                            if (nodeState.dirty) {
                                nodeState.dirty = false;
                                nodeState.startOffset = scaledTime;
                            }
                            long elapsed = scaledTime - nodeState.startOffset;
                            Object currentValue = nodeState.spec.valueAt(elapsed);
                            nodeState.valueState.setValue(currentValue);
                            // Finished nodes are skipped in later frames. Running stays true while
                            // any node is unfinished; for example, two done and one in progress
                            // gives true.
                            finished = nodeState.spec.isFinishedAt(elapsed);
                            nodeState.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    loopState.running.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }
            // Branch 3 stores a new registration from owner, key and target in the holder, and
            // returns a disposer bound to that holder.
            case 3: {
                DisposableHolder holder = (DisposableHolder) this.stateA;
                RegistrationOwner owner = (RegistrationOwner) this.stateB;
                RegistrationKey key = (RegistrationKey) this.stateC;
                RegistrationTarget target = (RegistrationTarget) this.stateD;
                holder.handle = new Registration(owner, key, target);
                return new HolderDisposer(holder, (byte) 8);
            }
            // Default layout: A is the scroll already consumed, B the target, C the scroll
            // context, D the stop condition; arg is the animation run.
            default: {
                // Scrolls by the animated delta and cancels once scrolling stops or the condition is met
                Ref.FloatRef consumed = (Ref.FloatRef) this.stateA;
                ScrollTarget scrollTarget = (ScrollTarget) this.stateB;
                ScrollContext scrollContext = (ScrollContext) this.stateC;
                StopCondition shouldStop = (StopCondition) this.stateD;
                AnimationRun run = (AnimationRun) arg;
                Unit unit = Unit.INSTANCE;
                // delta is the part of the animated value not yet applied; a value of 30 with 20
                // consumed gives 10.
                float delta = ((Number) run.value.getValue()).floatValue() - consumed.element;
                if (!MathUtils.isAboutZero(delta)) {
                    // If delta minus scrollBy's result is not about zero, for example 10 against
                    // 6, the run is cancelled and consumed is not advanced.
                    if (!MathUtils.isAboutZero(delta - scrollTarget.scrollBy(scrollContext, delta))) {
                        run.cancel();
                        return unit;
                    }
                    consumed.element += delta;
                }
                // The stop condition is checked even when delta was about zero.
                if ((Boolean) shouldStop.invoke(consumed.element)) {
                    run.cancel();
                }
                return unit;
            }
        }
    }
}
