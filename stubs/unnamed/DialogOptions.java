package unnamed;

/** Stands in for Compose's DialogProperties (kept as given; the dialog node doesn't use them). */
public final class DialogOptions {
}
