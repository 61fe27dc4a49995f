/*
 * Renders one row of a list: it reads the message at the given index from the captured list and
 * draws it through ChatComposables.renderPart inside a replaceable group, or skips the group when
 * the composer says no work is needed.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * List item that renders the message at the given index.
 */
public final class AttachmentListItem implements Function4 {
    public final List items;

    public AttachmentListItem(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        Item item = (Item) a;
        int index = ((Number) b).intValue();
        Composer composer = (Composer) c;
        int params = ((Number) d).intValue();

        int flags = params;
        // When bits 1–2 of params are clear, the item's change state is asked from the composer: 4
        // means changed, 2 means unchanged.
        if ((params & 6) == 0) {
            flags |= composer.changed(item) ? 4 : 2;
        }
        // Bits 4–5 do the same for the index, using 0x20 for changed and 0x10 for unchanged.
        if ((params & 0x30) == 0) {
            flags |= composer.changed(index) ? 0x20 : 0x10;
        }

        // The second argument is false only when flags & 0x93 equals 0x92. For example, 0x92 gives
        // false and 0x96 gives true.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 0x92)) {
            Message2 message = (Message2) items.get(index);
            composer.startReplaceableGroup(897634213);
            ChatComposables.renderPart(message, composer, 8);
            composer.endGroup(false);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
