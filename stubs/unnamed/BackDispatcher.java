package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for AndroidX's OnBackPressedDispatcher, and for activity-compose's BackHandler
 * composable that adds its callback to it: the last enabled callback takes back, else the fallback.
 */
public final class BackDispatcher {
    /** An OnBackPressedCallback: whether it takes back now, and what back does. */
    public static final class Callback implements RememberObserver {
        public boolean enabled;
        public Function0 onBack;
        private final BackDispatcher dispatcher;

        Callback(BackDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public void onRemembered() {
            dispatcher.callbacks.add(this);
        }

        @Override
        public void onForgotten() {
            dispatcher.callbacks.remove(this);
        }
    }

    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).onBack.invoke();
                return;
            }
        }
        fallback.run();
    }

    /** The BackHandler composable: while in the composition and enabled, back runs onBack. */
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        composer.startReplaceGroup(-361453782);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            HostActivity activity = (HostActivity) composer.consume(AndroidLocals.LocalContext);
            // The dispatcher comes off the context's activity and the callback is tied to no
            // lifecycle; BackHandler adds it with a lifecycle owner, so there it takes back only
            // while started.
            remembered = new Callback(activity.onBackPressedDispatcher);
            composer.updateRememberedValue(remembered);
        }
        Callback callback = (Callback) remembered;
        callback.enabled = enabled;
        callback.onBack = onBack;
        composer.endReplaceGroup();
    }
}
