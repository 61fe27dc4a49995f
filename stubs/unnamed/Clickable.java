package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's Modifier.clickable and the element it adds: the node's click. */
public final class Clickable implements UiModifier {
    public final Function0 onClick;

    Clickable(Function0 onClick) {
        this.onClick = onClick;
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick); a disabled one adds nothing. */
    public static UiModifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int defaults) {
        // When disabled nothing is added; Compose still adds a clickable node marked disabled.
        return (defaults & 1) != 0 || enabled ? modifier.then(new Clickable(onClick)) : modifier;
    }

    // The placeholder of a question's typed answer (the app's; its text is not in the sources).
    public static final ComposableBlock fieldPlaceholder = new ComposableBlock(-1226393610, false, new ButtonLabel(dev.fox.opencode.R.string.chat_answer_hint));

    // The chat rename dialog's confirm label (ComposeLambdaDispatcher 17).
    public static final ComposableBlock buttonLabel = new ComposableBlock(-1226393611, false, new ComposeLambdaDispatcher((byte) 17));
}
