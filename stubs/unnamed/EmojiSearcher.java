package unnamed;

/** Stands in for Compose's R8-merged holder: KeyboardActionRunner/IME view holder (+ okhttp streams, app prefs) (compile-only: what the decompiled code calls; nothing runs it). */
public class EmojiSearcher {
    /** KeyboardActionRunner's keyboard controller. */
    public ApiClient client;
    public Object store;
    public android.view.View view;
}
