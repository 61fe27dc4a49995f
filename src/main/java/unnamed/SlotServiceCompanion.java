package unnamed;

/**
 * The companion object of SlotService; it declares no members.
 */
public final class SlotServiceCompanion {
}
