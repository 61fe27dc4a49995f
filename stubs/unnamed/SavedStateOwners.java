package unnamed;

import android.view.View;

import dev.fox.opencode.R;

/** Stands in for AndroidX's ViewTreeSavedStateRegistryOwner.get. */
public final class SavedStateOwners {
    private SavedStateOwners() {
    }

    public static Object findSavedStateRegistryOwner(View view) {
        return FoxUtilsKt.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
