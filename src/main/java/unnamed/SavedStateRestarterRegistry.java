/*
 * Registers itself under the key "androidx.savedstate.Restarter" when constructed. On save, it
 * writes the names held in classesToRestore into a Bundle as "classes_to_restore", in the
 * LinkedHashSet's insertion order.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SavedStateRestarterRegistry implements SavedStateProvider
{
public final LinkedHashSet classesToRestore;

public SavedStateRestarterRegistry(SavedStateRegistry registry)
{
this.classesToRestore = new LinkedHashSet();
registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
}

@Override
public final Bundle saveState()
{
Bundle bundle = BoundsUtils.bundleOf(new Pair[0]);
List<String> classNames = CollectionsKt.toList(this.classesToRestore);
// putStringArrayList needs an ArrayList, so any other List returned by toList is copied into one.
if (classNames instanceof ArrayList)
{
bundle.putStringArrayList("classes_to_restore", (ArrayList)classNames);
}
else
{
bundle.putStringArrayList("classes_to_restore", new ArrayList(classNames));
}
return bundle;
}
}
