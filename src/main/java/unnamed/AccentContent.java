package unnamed;

import dev.fox.opencode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The label of the chat's delete dialog's confirm button (kind 0): "delete", in the theme's error colour. */
public final class AccentContent implements Function3 {
    public final ChatTheme theme;

    public AccentContent(AccentColors theme, byte kind) {
        this.theme = (ChatTheme) theme;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Text.text(AppContext.getString(R.string.chat_39), null, theme.error, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
