package unnamed;

/** Stands in for the scroll scope of Compose's ScrollingLogic. */
public final class ScrollScopeHolder {
    public ScrollLogic logic;
}
