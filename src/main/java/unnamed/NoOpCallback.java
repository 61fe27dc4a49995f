/*
 * Empty marker type implementing InteractionEvent, with no members of its own.
 */
package unnamed;

public final class NoOpCallback implements InteractionEvent {
}
