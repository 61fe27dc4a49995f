package unnamed;

import dev.fox.opencode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Members the shrinker merged into one class: Compose's imePadding, navigationBarsPadding and clickable (insets and
 * sizes are not modelled, so the paddings keep the modifier), and the chat screen's labels and icons (composable
 * singletons; where the sources keep no text, a plain word of the app's strings for a button, else nothing).
 */
public final class UiParts {
    /** A label or icon whose text or image is not in the sources: it shows nothing. */
    private static final Function2 NONE = (composer, changed) -> Unit.INSTANCE;
    public static final ComposableBlock retryLabel = label(11, new ButtonDialogContent((byte) 11));
    public static final ComposableBlock errorActionLabel = label(12, new ButtonLabel(R.string.set_accounts));
    public static final ComposableBlock openLabel = label(13, new ButtonLabel(R.string.update_install));
    public static final ComposableBlock deleteLabel = label(14, new ButtonLabel(R.string.prov_22));
    public static final ComposableBlock inputPlaceholder = label(15, NONE);
    public static final ComposableBlock confirmTitle = label(16, new ComposeLambdaDispatcher((byte) 24));
    public static final ComposableBlock confirmText = label(17, NONE);
    public static final ComposableBlock pendingTextTitle = label(18, new ComposeLambdaDispatcher((byte) 17));
    public static final ComposableBlock permissionTitle = label(19, NONE);
    public static final ComposableBlock questionTitle = label(20, NONE);
    /** The agent-built APK card's hide button (its icon says "Hide"). */
    public static final ComposableBlock menuIcon = label(21, new ComposeLambdaDispatcher((byte) 19));
    /** The chat screen's overflow menu button ("More options"). */
    public static final ComposableBlock overflowIcon = label(27, new ComposeLambdaDispatcher((byte) 15));
    public static final ComposableBlock removeIcon = label(22, new ComposeLambdaDispatcher((byte) 20));
    public static final ComposableBlock closeIcon = label(23, new ButtonLabel(R.string.chat_31));
    public static final ComposableBlock busyIcon = label(24, NONE);
    public static final ComposableBlock extraPickerIcon = label(25, NONE);
    public static final ComposableBlock attachFileIcon = label(26, NONE);

    private UiParts() {
    }

    private static ComposableBlock label(int key, Object body) {
        return new ComposableBlock(-1302544600 - key, false, body);
    }

    public static UiModifier imePadding(UiModifier modifier) {
        return modifier;
    }

    public static UiModifier navigationBarsPadding(UiModifier modifier) {
        return modifier;
    }

    public static UiModifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        return Clickable.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }
}
