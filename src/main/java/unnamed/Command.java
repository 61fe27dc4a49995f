/*
 * Immutable name and description pair; with no equals defined, two commands with equal fields are
 * still distinct objects.
 */
package unnamed;

/**
 * A slash command the chat suggests while "/name" is typed: the user's own commands and the agent server's
 * (GET /command); a chip inserts "/name " into the input.
 */
public final class Command {
    public final String name;
    public final String description;

    public Command(String name, String description) {
        this.name = name;
        this.description = description;
    }
}
