package unnamed;

/** A panel's configuration (Panels.panel; nothing in the sources makes one, and its members are not in them). */
public final class PanelConfig {
}
