/*
 * Returns the CommandFile serializer taken from its companion object.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class CommandFileSerializerProvider {
    public final KSerializer serializer() {
        return CommandFile.Companion.serializer();
    }
}
