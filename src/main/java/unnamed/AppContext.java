package unnamed;

/**
 * AndroidContext under the name most callers use (alias holder): the app context and its string
 * lookups are AndroidContext's.
 */
public final class AppContext extends AndroidContext {
    private AppContext() {
    }
}
