/*
 * A command that empties the writer's whole buffer; every instance is equal to every other.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class DeleteAllCommand implements p90 {
    public DeleteAllCommand() {
    }

    @Override
    public final void applyTo(CommandWriter commandWriter) {
        // The range 0 to the current length covers the entire buffer, so replacing it with an
        // empty string deletes all text.
        commandWriter.replace(0, commandWriter.buffer.length(), "");
    }

    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    /**
     * Equality depends only on type, so the hash comes from the class and stays the same for every
     * instance.
     */
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    public final String toString() {
        return "DeleteAllCommand()";
    }
}
