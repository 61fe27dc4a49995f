/*
 * Hands out the serializer that SlashCommand's companion object provides.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class SlashCommandSerializerProvider {
    public final KSerializer serializer() {
        return SlashCommand.Companion.serializer();
    }
}
