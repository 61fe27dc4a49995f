/*
 * Maps the previous chat UI state to a new one using the event's JSON payload, as a function
 * handed to a state update. Kinds 0–3 rebuild the permission or question list through with and
 * without, which match requests by id. The default kind scans every session status in the payload.
 * Each case passes one new value and its own final mask to copy; all the other arguments are the
 * same null/false placeholders every time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The chat screen's state as the agent server's events change it (ChatViewModel.updateState), by kind: 0 a
 * permission asked, 1 a permission replied, 2 a question asked, 3 a question replied or rejected, 4 the sessions'
 * status (GET /session/status: busy while one is not idle).
 */
public final class StatusListener implements Function1 {
    public final JsonObject data;
    public final byte kind;

    public StatusListener(JsonObject data, byte kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        ChatUiState state = (ChatUiState) arg;
        switch (kind) {
            case 0:
                // The asked permission is appended, and any earlier entry with the same id is
                // dropped, so there are never duplicates.
                return ChatUiState.copy(state, null, null, null, false, null, with(state.permissions), null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194239);
            case 1:
                // The permission the reply names is removed; if none matches, an unchanged copy of
                // the list is stored.
                return ChatUiState.copy(state, null, null, null, false, null, without(state.permissions), null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194239);
            case 2:
                return ChatUiState.copy(state, null, null, null, false, null, null, with(state.questions), null, null, false, false, null, null, null, null, null, false, null, false, null, 4194175);
            case 3:
                return ChatUiState.copy(state, null, null, null, false, null, null, without(state.questions), null, null, false, false, null, null, null, null, null, false, null, false, null, 4194175);
            default: {
                boolean busy = false;
                // Only JsonObject values are inspected; e.g. {s1:{type:"idle"}, s2:{type:"busy"}}
                // gives busy true, and an empty map leaves busy false.
                for (Object status : ((Map) data).values()) {
                    if (status instanceof JsonObject && !"idle".equals(JsonHelpers.getString((JsonObject) status, "type"))) {
                        busy = true;
                    }
                }
                return ChatUiState.copy(state, null, null, null, busy, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194287);
            }
        }
    }

    // The request added, unless one with its id is there.
    private ArrayList with(List requests) {
        // Removing first keeps ids unique, so a repeated ask moves that request to the end instead
        // of duplicating it.
        ArrayList result = without(requests);
        result.add(data);
        return result;
    }

    // The requests other than the one the event names (its requestID, or its id).
    private ArrayList without(List requests) {
        // requestID wins when present, otherwise the event's own id; that string is then compared
        // with each stored request's id.
        String id = JsonHelpers.getString(data, data.containsKey("requestID") ? "requestID" : "id");
        ArrayList result = new ArrayList();
        for (Object request : requests) {
            // Each element is cast to JsonObject, so the list must hold only JSON objects.
            if (!id.equals(JsonHelpers.getString((JsonObject) request, "id"))) {
                result.add(request);
            }
        }
        return result;
    }
}
