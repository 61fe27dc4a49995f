package unnamed;

/** A panel's error state (CancelChecks.panel; nothing in the sources makes one, and its members are not in them). */
public final class ErrorState {
}
