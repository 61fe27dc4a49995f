/*
 * Emits up to three Text nodes in one group, in the order text, detail, extra, skipping null
 * arguments, so a chip with only text shows one line; context and changed are not read.
 */
package unnamed;

import android.content.Context;

/** A chip composable of the app (nothing in the sources composes it): a row of its texts. */
public final class ChipViews {
    private ChipViews() {
    }

    public static void chip(String text, String detail, String extra, Context context, Composer composer, int changed) {
        LayoutNode.begin(composer, 1517394210, null, null);
        for (String part : new String[]{text, detail, extra}) {
            if (part != null) {
                Text.text(part, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
        }
        LayoutNode.finish(composer);
    }
}
