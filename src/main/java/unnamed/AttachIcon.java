package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The chat's attach button's icon, dimmed while attachments can't be added. */
public final class AttachIcon implements Function2 {
    public final boolean enabled;

    public AttachIcon(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Widgets.icon(AppIcons.imageIcon, enabled ? 0L : ColorValue.transparent, 24.0F, null, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
