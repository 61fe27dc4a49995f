/*
 * Runs one of four coroutine bodies, chosen by label. Label 0 loads the server's command list into
 * the view model. Label 1 refreshes pending permissions and questions in the UI state. Label 2
 * resynchronizes a chat's messages, status and pending prompts. Any other label returns the stored
 * server session id or creates one. create copies api, viewModel and label into a new instance
 * that holds the given scope in value, and invoke runs that copy's invokeSuspend at once. Network
 * requests go through OpenCodeClient, their bodies are parsed with kotlinx.serialization, and
 * every request sits inside a try block.
 */
package unnamed;

import android.util.Log;

import dev.fox.opencode.chat.ChatMeta;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.Request;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;
import kotlin.text.StringsKt;

public final class SessionSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the object given to create; only label 2 reads it, as the CoroutineScope passed on to
     * DispatchLambda.
     */
    public Object value;
    /**
     * Selects the body invokeSuspend runs. create keeps 0, 1 and 2 and turns any other label into
     * 3.
     */
    public final byte label;
    public final OpenCodeClient api;
    public final ChatViewModel viewModel;

    public SessionSyncLambda(OpenCodeClient openCodeClient, ChatViewModel chatViewModel, Continuation continuation, byte b) {
        super(2, continuation);
        this.label = b;
        this.api = openCodeClient;
        this.viewModel = chatViewModel;
    }

    /**
     * Differs from the other constructor only in parameter order; create uses the first one for
     * labels 0 and 1 and this one for 2 and 3.
     */
    public SessionSyncLambda(ChatViewModel chatViewModel, OpenCodeClient openCodeClient, Continuation continuation, byte b) {
        super(2, continuation);
        this.label = b;
        this.viewModel = chatViewModel;
        this.api = openCodeClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Labels 0 and 1 discard the body's result and return Unit. Other labels return what
        // invokeSuspend produced: a Boolean for label 2, and a session id or null for the rest.
        switch (this.label) {
            case 0:
                ((SessionSyncLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SessionSyncLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((SessionSyncLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionSyncLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                SessionSyncLambda sessionSyncLambda = new SessionSyncLambda(this.api, this.viewModel, continuation, (byte) 0);
                sessionSyncLambda.value = obj;
                return sessionSyncLambda;
            case 1:
                SessionSyncLambda sessionSyncLambda2 = new SessionSyncLambda(this.api, this.viewModel, continuation, (byte) 1);
                sessionSyncLambda2.value = obj;
                return sessionSyncLambda2;
            case 2:
                SessionSyncLambda sessionSyncLambda3 = new SessionSyncLambda(this.viewModel, this.api, continuation, (byte) 2);
                sessionSyncLambda3.value = obj;
                return sessionSyncLambda3;
            default:
                SessionSyncLambda sessionSyncLambda4 = new SessionSyncLambda(this.viewModel, this.api, continuation, (byte) 3);
                sessionSyncLambda4.value = obj;
                return sessionSyncLambda4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                ResultUtils.throwOnFailure(obj);
                OpenCodeClient openCodeClient = this.api;
                Object commands;
                try {
                    // Any exception from building or executing the /command request, parsing the
                    // body, or turning it into an array is wrapped in Failure instead of being
                    // thrown.
                    commands = JsonElements.asArray(Json.Default.parseToJsonElement(openCodeClient.execute(OpenCodeClient.newRequest(openCodeClient, "/command").build())));
                } catch (Throwable th) {
                    commands = new Failure(th);
                }
                ChatViewModel chatViewModel = this.viewModel;
                // If the request failed, extraCommands keeps its previous value; otherwise it is
                // replaced by the new list, even when that list is empty.
                if (!(commands instanceof Failure)) {
                    JsonArray jsonArray = (JsonArray) commands;
                    ArrayList arrayList = new ArrayList();
                    for (JsonElement element : (List<JsonElement>) jsonArray) {
                        JsonObject jsonObjectOrNull;
                        // Elements that are not objects, lack a name key, or have a JSON-null name
                        // are skipped. A missing or null description becomes an empty string, so
                        // {"name":"x"} yields Command("x", "").
                        if (!(element instanceof JsonObject)) {
                            jsonObjectOrNull = null;
                        } else {
                            jsonObjectOrNull = (JsonObject) element;
                        }
                        Command command = null;
                        if (jsonObjectOrNull != null) {
                            JsonElement nameElement = (JsonElement) jsonObjectOrNull.get("name");
                            if (nameElement != null) {
                                JsonPrimitive nameValue = JsonElements.asValue(nameElement);
                                String name;
                                if (nameValue instanceof JsonNull) {
                                    name = null;
                                } else {
                                    name = nameValue.getContent();
                                }
                                if (name != null) {
                                    JsonElement descriptionElement = (JsonElement) jsonObjectOrNull.get("description");
                                    String description;
                                    if (descriptionElement != null) {
                                        JsonPrimitive descriptionValue = JsonElements.asValue(descriptionElement);
                                        if (descriptionValue instanceof JsonNull) {
                                            description = null;
                                        } else {
                                            description = descriptionValue.getContent();
                                        }
                                        if (description == null) {
                                            description = "";
                                        }
                                    } else {
                                        description = "";
                                    }
                                    command = new Command(name, description);
                                }
                            }
                        }
                        if (command != null) {
                            arrayList.add(command);
                        }
                    }
                    chatViewModel.extraCommands = arrayList;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultUtils.throwOnFailure(obj);
                OpenCodeClient openCodeClient = this.api;
                ChatViewModel chatViewModel2 = this.viewModel;
                try {
                    // Permissions are fetched before questions. If either request or any element
                    // conversion throws, the empty catch drops both lists and the UI state is left
                    // unchanged.
                    JsonArray permissions = JsonElements.asArray(Json.Default.parseToJsonElement(openCodeClient.execute(OpenCodeClient.newRequest(openCodeClient, "/permission").build())));
                    // JsonArray is a Collection, so the list is sized from the array; 10 is only
                    // the fallback for non-collections.
                    ArrayList permissionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions, 10));
                    for (JsonElement element : (List<JsonElement>) permissions) {
                        permissionList.add(JsonElements.asObject(element));
                    }
                    JsonArray questions = JsonElements.asArray(Json.Default.parseToJsonElement(openCodeClient.execute(OpenCodeClient.newRequest(openCodeClient, "/question").build())));
                    ArrayList questionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(questions, 10));
                    for (JsonElement element : (List<JsonElement>) questions) {
                        questionList.add(JsonElements.asObject(element));
                    }
                    MutableStateFlow chatStateFlowMutable = chatViewModel2.stateFlow;
                    Object value;
                    Object copy;
                    // Compare-and-set retry: the copy is rebuilt from the latest state until no
                    // other writer changed it in between, so concurrent updates to other fields
                    // are kept and only the permission and question lists are replaced.
                    do {
                        value = chatStateFlowMutable.getValue();
                        copy = ChatUiState.copy((ChatUiState) value, null, null, null, false, null, permissionList, questionList, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194111);
                    } while (!chatStateFlowMutable.compareAndSet(value, copy));
                } catch (Throwable th) {
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The scope is the object given to create and is read before the body does any
                // work.
                CoroutineScope coroutineScope3 = (CoroutineScope) this.value;
                ResultUtils.throwOnFailure(obj);
                ChatViewModel chatViewModel4 = this.viewModel;
                // The local chat id is looked up in the chat store. If there is no entry or no
                // server session id, the message, status and dispatch steps are skipped and only
                // permissions and questions are refreshed.
                ChatMeta storedChat = chatViewModel4.server.chatStore.findChat(chatViewModel4.sessionId);
                String sessionId;
                if (storedChat != null) {
                    sessionId = storedChat.getSessionId();
                } else {
                    sessionId = null;
                }
                OpenCodeClient openCodeClient2 = this.api;
                ChatViewModel chatViewModel5 = this.viewModel;
                Object result;
                try {
                    if (sessionId != null) {
                        JsonArray messages2 = OpenCodeClient.getMessages(openCodeClient2, sessionId);
                        // Rebuild the cached messages from the server copy
                        synchronized (chatViewModel5.lock) {
                            // Clearing and refilling happen under one hold of lock, so code that
                            // synchronizes on the same lock sees either the old map or the
                            // complete new one. Entries without an info key are left out.
                            chatViewModel5.messagesById.clear();
                            for (JsonElement jsonElement : (List<JsonElement>) messages2) {
                                JsonObject entry = JsonElements.asObject(jsonElement);
                                JsonElement infoElement = (JsonElement) entry.get("info");
                                if (infoElement != null) {
                                    JsonObject info = JsonElements.asObject(infoElement);
                                    JsonElement partsElement = (JsonElement) entry.get("parts");
                                    List parts;
                                    if (partsElement != null) {
                                        JsonArray partsArray = JsonElements.asArray(partsElement);
                                        ArrayList partList = new ArrayList(CollectionsKt.collectionSizeOrDefault(partsArray, 10));
                                        parts = partList;
                                        // Each part keeps its raw JSON object along with the id,
                                        // type and text read through getString. A message with no
                                        // parts key gets Default.EMPTY instead.
                                        for (JsonElement partElement : (List<JsonElement>) partsArray) {
                                            JsonObject part = JsonElements.asObject(partElement);
                                            String partId = ChatViewModelCompanion.getString(part, "id");
                                            String partType = ChatViewModelCompanion.getString(part, "type");
                                            String partText = ChatViewModelCompanion.getString(part, "text");
                                            partList.add(new MessagePart(partId, partType, part, partText));
                                        }
                                    } else {
                                        parts = Default.EMPTY;
                                    }
                                    String id = ChatViewModelCompanion.getString(info, "id");
                                    String role = ChatViewModelCompanion.getString(info, "role");
                                    long time = ChatViewModelCompanion.getLong(info);
                                    Object error = info.get("error");
                                    // Only an object-valued error is kept; a missing, null or
                                    // primitive error becomes null.
                                    JsonObject errorObject = error instanceof JsonObject ? (JsonObject) error : null;
                                    Message message = new Message(id, role, time, parts, errorObject);
                                    // Messages are keyed by info id, so when an id repeats, the
                                    // later entry in the array replaces the earlier one.
                                    chatViewModel5.messagesById.put(id, message);
                                }
                            }
                        }
                        // refreshMessages runs only after the lock is released.
                        chatViewModel5.refreshMessages();
                        // The status object is handed to updateState through StatusListener. Then
                        // DispatchLambda is given the scope, the client and the session id.
                        JsonObject status = JsonElements.asObject(Json.Default.parseToJsonElement(openCodeClient2.execute(OpenCodeClient.newRequest(openCodeClient2, "/session/status").build())));
                        chatViewModel5.updateState(new StatusListener(status, (byte) 4));
                        chatViewModel5.updateState(new DispatchLambda(coroutineScope3, openCodeClient2, sessionId));
                    }
                    // This refresh matches label 1's, but here a failure also makes the whole
                    // resync report false.
                    JsonArray permissions = JsonElements.asArray(Json.Default.parseToJsonElement(openCodeClient2.execute(OpenCodeClient.newRequest(openCodeClient2, "/permission").build())));
                    ArrayList permissionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions, 10));
                    for (JsonElement element : (List<JsonElement>) permissions) {
                        permissionList.add(JsonElements.asObject(element));
                    }
                    JsonArray questions = JsonElements.asArray(Json.Default.parseToJsonElement(openCodeClient2.execute(OpenCodeClient.newRequest(openCodeClient2, "/question").build())));
                    ArrayList questionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(questions, 10));
                    for (JsonElement element : (List<JsonElement>) questions) {
                        questionList.add(JsonElements.asObject(element));
                    }
                    MutableStateFlow chatStateFlowMutable2 = chatViewModel5.stateFlow;
                    Object value;
                    Object copy;
                    do {
                        value = chatStateFlowMutable2.getValue();
                        copy = ChatUiState.copy((ChatUiState) value, null, null, null, false, null, permissionList, questionList, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194111);
                    } while (!chatStateFlowMutable2.compareAndSet(value, copy));
                    // TRUE marks a completed resync. Any throw inside the try, including a
                    // malformed message, reaches the catch instead.
                    result = Boolean.TRUE;
                } catch (Throwable th2) {
                    result = new Failure(th2);
                }
                // A failure is logged under the tag Fox.chatvm with its message and reported as
                // FALSE, so callers always receive a Boolean.
                Throwable failure = Result.exceptionOrNull(result);
                if (failure != null) {
                    Log.w("Fox.chatvm", "resync failed: " + failure.getMessage(), null);
                    return Boolean.FALSE;
                }
                return result;
            }
            default: {
                ResultUtils.throwOnFailure(obj);
                // If the stored chat already has a non-null session id, it is returned without
                // making any request.
                ChatMeta storedChat2 = this.viewModel.server.chatStore.findChat(this.viewModel.sessionId);
                String string;
                if (storedChat2 != null) {
                    string = storedChat2.getSessionId();
                    if (string != null) {
                        return string;
                    }
                }
                OpenCodeClient openCodeClient3 = this.api;
                Object created;
                try {
                    // Otherwise a new session is created. A request failure, a null id or a blank
                    // id each lead to returning null, and in those cases the chat store is not
                    // touched.
                    JsonObject session = OpenCodeClient.createSession(openCodeClient3);
                    created = ChatViewModelCompanion.getString(session, "id");
                } catch (Throwable th3) {
                    created = new Failure(th3);
                }
                String str = (String) (created instanceof Failure ? null : created);
                if (str != null) {
                    String str2 = StringsKt.isBlank(str) ? null : str;
                    if (str2 != null) {
                        // Only a non-blank id is written to the stored chat through
                        // SessionIdUpdate and then returned.
                        this.viewModel.server.chatStore.updateChat(this.viewModel.sessionId, new SessionIdUpdate(str2, (byte) 4));
                        return str2;
                    }
                }
                return null;
            }
        }
    }
}
