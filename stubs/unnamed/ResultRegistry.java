package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Stands in for AndroidX's ActivityResultRegistry as ComponentActivity has it: keys get request
 * codes; a launch starts the contract's intent (or asks for permissions), and the result goes to
 * the key's callback, or waits for it.
 */
public final class ResultRegistry extends Controller {
    static final String REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    static final String EXTRA_GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final LinkedHashMap lifecycleContainers = new LinkedHashMap();
    private final HashMap<String, Integer> codes = new HashMap<>();
    private final HashMap<Integer, String> keys = new HashMap<>();
    private final HashSet<String> launched = new HashSet<>();
    private final Activity activity;
    /**
     * Codes count up from here, where AndroidX picks random unused codes at or above 0x10000.
     */
    private int nextCode = 0x10000;

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!codes.containsKey(key)) {
            codes.put(key, nextCode);
            keys.put(nextCode++, key);
        }
    }

    @Override
    public void check(String key) {
        registerKey(key);
    }

    public void unregister(String key) {
        if (!launched.contains(key)) {
            Integer code = codes.remove(key);
            if (code != null) {
                keys.remove(code);
            }
        }
        handlers.remove(key);
        pending.remove(key);
        bundle.remove(key);
        RegistrationEntry entry = (RegistrationEntry) lifecycleContainers.remove(key);
        if (entry != null) {
            for (StateChangeListener observer : entry.observers) {
                entry.lifecycle.removeObserver(observer);
            }
        }
    }

    /** register(key, contract, callback) without a lifecycle: the callback takes results at once, and one that came earlier now. */
    public ActivityLauncher register(String key, ResultParser contract, kotlin.jvm.functions.Function1 callback) {
        registerKey(key);
        handlers.put(key, new Entry(callback, contract));
        if (pending.containsKey(key)) {
            callback.invoke(pending.remove(key));
        }
        PendingResult result = (PendingResult) BundleHelpers.lookup(key, bundle);
        if (result != null) {
            bundle.remove(key);
            callback.invoke(contract.parse(result.data, result.resultCode));
        }
        return new ActivityLauncher(this, key, contract, (byte) 1);
    }

    void launch(String key, ResultParser contract, Object input) {
        // An unregistered key fails here with a NullPointerException on unboxing, where AndroidX
        // throws IllegalStateException.
        int code = codes.get(key);
        launched.add(key);
        Object known = contract.synchronousResult(activity, input);
        if (known != null) {
            launched.remove(key);
            // The known result is delivered at once, where ComponentActivity posts it to the main
            // thread.
            deliver(key, known);
            return;
        }
        Intent intent = contract.createIntent(activity, input);
        if (REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS), code);
        } else {
            // Every other intent, an intent-sender request too, goes to startActivityForResult,
            // where ComponentActivity starts intent-sender requests with
            // startIntentSenderForResult.
            activity.startActivityForResult(intent, code);
        }
    }

    /** A result for a request code: parsed for the key's callback, or kept until it registers. */
    public boolean dispatchResult(int code, int resultCode, Intent data) {
        String key = keys.get(code);
        if (key == null) {
            return false;
        }
        launched.remove(key);
        Entry entry = handlers.get(key);
        if (entry != null) {
            entry.callback.invoke(entry.contract.parse(data, resultCode));
        } else {
            pending.remove(key);
            bundle.putParcelable(key, new PendingResult(resultCode, data));
        }
        return true;
    }

    private void deliver(String key, Object output) {
        Entry entry = handlers.get(key);
        if (entry != null) {
            entry.callback.invoke(output);
        } else {
            bundle.remove(key);
            pending.put(key, output);
        }
    }
}
