/*
 * Builds one ButtonLabel in the constructor, and on every call forwards its three composable
 * arguments to that label unchanged.
 */
package unnamed;

import dev.fox.opencode.R;

import kotlin.jvm.functions.Function3;

/**
 * The labels of the setup screen's secondary buttons: kind 7 downloads now over the metered network, 8 downloads only
 * on Wi-Fi, 6 tries again after an error.
 */
public final class StatusBlock implements Function3 {
    public final ButtonLabel label;

    public StatusBlock(ChatStateFlow state, byte kind) {
        // Any kind other than 7 or 8, for example 6, gets the chat_30 string.
        this.label = new ButtonLabel(kind == 7 ? R.string.setup_btn_download_now : kind == 8 ? R.string.setup_btn_wifi_only : R.string.chat_30);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return label.invoke(scope, composer, changed);
    }
}
