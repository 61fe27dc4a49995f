/*
 * Three label blocks, created once when the class loads and shared by every caller. Each pairs a
 * fixed integer key with its content, and two of those contents are string resources.
 */
package unnamed;

import dev.fox.opencode.R;

/** Labels of the MCP servers' rows and of a question's answer button (composable singletons; the delete and answer ones are plain words). */
public final class IconSlots {
    public static final ComposableBlock editLabel = new ComposableBlock(-1118120123, false, new ButtonDialogContent((byte) 22));
    public static final ComposableBlock deleteIcon = new ComposableBlock(-1118120124, false, new ButtonLabel(R.string.chat_39));
    public static final ComposableBlock confirmLabel = new ComposableBlock(-1118120125, false, new ButtonLabel(R.string.chat_answer));

    private IconSlots() {
    }
}
