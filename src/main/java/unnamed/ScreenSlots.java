/*
 * Holds six prebuilt composable label blocks as static constants, each wrapping a ButtonLabel of
 * one text. Screens pass these same instances on every composition instead of building a new label
 * each time. The six blocks differ only in their leading integer and in the text they wrap.
 */
package unnamed;

import dev.fox.opencode.R;

/** Labels of Home's update banner and of the GitHub token field (composable singletons); the sources keep none, so they are plain words. */
public final class ScreenSlots {
    public static final ComposableBlock laterLabel = new ComposableBlock(-617244507, false, new ButtonLabel(R.string.update_later));
    public static final ComposableBlock skipLabel = new ComposableBlock(-617244508, false, new ButtonLabel(R.string.setup_btn_skip));
    public static final ComposableBlock installLabel = new ComposableBlock(-617244509, false, new ButtonLabel(R.string.update_install));
    public static final ComposableBlock tokenLabel = new ComposableBlock(-617244510, false, new ButtonLabel(R.string.gh_pat_hint));
    public static final ComposableBlock tokenPlaceholder = new ComposableBlock(-617244511, false, new ButtonLabel(R.string.gh_keep));
    public static final ComposableBlock tokenHelpLabel = new ComposableBlock(-617244512, false, new ButtonLabel(R.string.gh_help));

    /**
     * The private constructor leaves the static fields as the only way to use the class.
     */
    private ScreenSlots() {
    }
}
