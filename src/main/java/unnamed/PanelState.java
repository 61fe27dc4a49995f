package unnamed;

/** A panel's state (Panels.panel; nothing in the sources makes one, and its members are not in them). */
public final class PanelState {
}
