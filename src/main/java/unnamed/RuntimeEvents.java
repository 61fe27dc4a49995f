/*
 * An event callback for one ChatRuntime that switches on each event's type, remembers the latest
 * text part, and reports through the slot service's sendToClient, every message tagged with the
 * chat id and a type string. Busy changes are compared with runtime.busy first, so repeated status
 * events send nothing. Kind 5 instead takes a Bundle and blocks its calling thread on a queue
 * registered in runtimesByChat until the reply arrives or time runs out.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Follows a runtime's server events inside the slot (kind 1): whether a turn runs ("busy", with
 * the turn notification), and tells the main process when a turn ends ("idle", with the last text
 * the agent wrote) or the agent waits for an answer or a permission ("attention"), as message 105.
 * The turn notification follows the busy state while the slot is in the foreground. Kind 5 gets
 * the capability bridge a screenshot through the main process.
 */
public final class RuntimeEvents implements Function1 {
    public final ChatRuntime runtime;
    public final byte kind;
    /**
     * The latest non-empty text part, cut to 300 characters; it is never cleared, so a later idle
     * without new text sends it again.
     */
    private String lastText;

    public RuntimeEvents(ChatRuntime runtime, byte kind) {
        this.runtime = runtime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 5 returns the reply Bundle, or null on timeout or interrupt, instead of Unit.
        if (kind == 5) return capture((Bundle) arg);
        ServerSentEvent event = (ServerSentEvent) arg;
        switch (event.type) {
            case "session.status": {
                // A missing or non-object status counts as not busy; any type other than "idle", a
                // missing one included, counts as busy.
                JsonObject status = object(event.data.get("status"));
                setBusy(status != null && !"idle".equals(text(status.get("type"))));
                break;
            }
            case "session.idle":
                // setBusy runs first, so when the state changes the busy=false message goes out
                // before the idle message.
                setBusy(false);
                send("idle", lastText);
                break;
            case "message.part.updated": {
                JsonObject part = object(event.data.get("part"));
                if (part != null && "text".equals(text(part.get("type")))) {
                    String text = text(part.get("text"));
                    // A 450-character text keeps its first 300; an empty or missing text leaves
                    // the previous value in place.
                    if (text != null && !text.isEmpty()) lastText = text.length() > 300 ? text.substring(0, 300) : text;
                }
                break;
            }
            case "permission.asked":
            case "permission.updated":
                // A missing or non-primitive title sends attention with null text.
                send("attention", text(event.data.get("title")));
                break;
            case "question.asked": {
                // The request's text is its first question's (questions[0].question).
                JsonElement questions = event.data.get("questions");
                // An absent, non-array or empty questions value, or a non-object first entry,
                // sends attention with null text.
                JsonObject first = questions instanceof kotlinx.serialization.json.JsonArray && !((kotlinx.serialization.json.JsonArray) questions).isEmpty()
                        ? object(((kotlinx.serialization.json.JsonArray) questions).get(0)) : null;
                send("attention", first == null ? null : text(first.get("question")));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5: asks the main process for a screenshot (message 106) and waits up to 15 s for its
     * reply (message 8), which the slot's handler hands over by capture id.
     */
    private Bundle capture(Bundle request) {
        SlotService service = (SlotService) runtime.host;
        int captureId = service.nextRequestId.incrementAndGet();
        SynchronousQueue<Bundle> reply = new SynchronousQueue<>();
        // The queue is registered under its id before the request goes out, so the handler can
        // find it whenever the reply comes.
        service.runtimesByChat.put(captureId, reply);
        try {
            request.putInt("capId", captureId);
            request.putString("chat", runtime.chatId);
            service.sendToClient(106, request);
            return reply.poll(15L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            // Removed on every path, so a reply arriving after the timeout finds no queue for this
            // id.
            service.runtimesByChat.remove(captureId);
        }
    }

    private void setBusy(boolean busy) {
        // No change means no message and no new timestamp, so busySince marks the last real
        // transition.
        if (runtime.busy == busy) return;
        runtime.busy = busy;
        runtime.busySince = System.currentTimeMillis();
        Bundle data = new Bundle();
        data.putBoolean("busy", busy);
        send("busy", data);
        SlotService service = (SlotService) runtime.host;
        if (service.foreground) service.showTurnNotification(false);
    }

    private void send(String type, String text) {
        Bundle data = new Bundle();
        data.putString("text", text);
        send(type, data);
    }

    private void send(String type, Bundle data) {
        // The chat id and type are written into the caller's Bundle, overwriting any keys of the
        // same names.
        data.putString("chat", runtime.chatId);
        data.putString("type", type);
        ((SlotService) runtime.host).sendToClient(105, data);
    }

    private static JsonObject object(JsonElement element) {
        return element instanceof JsonObject ? (JsonObject) element : null;
    }

    private static String text(JsonElement element) {
        // getContent gives a JSON string without its quotes and other primitives as their literal
        // text, so a JSON null reads as "null", not Java null.
        return element instanceof JsonPrimitive ? ((JsonPrimitive) element).getContent() : null;
    }
}
