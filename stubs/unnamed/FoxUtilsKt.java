package unnamed;

import android.view.View;
import android.view.ViewParent;

import dev.fox.opencode.R;

/** Stands in for AndroidX's view-tree owner lookups (ViewTreeLifecycleOwner.get and its kin): the tag on the view or its nearest parent. */
public final class FoxUtilsKt {
    private FoxUtilsKt() {
    }

    static Object findTag(View view, int id) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object tag = ((View) at).getTag(id);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }

    public static StateOwner findLifecycleOwner(View view) {
        return (StateOwner) findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** Packs four ints (each 16 bits) into a long. */
    public static long packRectBits(int a, int b, int c, int d) {
        return ((long) (a & 0xFFFF) << 48) | ((long) (b & 0xFFFF) << 32) | ((long) (c & 0xFFFF) << 16) | (d & 0xFFFF);
    }
}
