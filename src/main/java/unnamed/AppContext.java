package unnamed;

import android.content.Context;

/**
 * AndroidContext under the name most callers use (alias holder): the app context and its string
 * lookups are AndroidContext's.
 */
public final class AppContext extends AndroidContext {
    private AppContext() {
    }

    /** The app context as the inlined string lookups read it before they look up through AndroidContext; FoxApp sets it with appContext. */
    public static volatile Context context;
}
