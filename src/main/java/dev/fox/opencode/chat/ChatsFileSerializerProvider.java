/*
 * Returns the ChatsFile serializer taken from its companion object.
 */
package dev.fox.opencode.chat;

import kotlinx.serialization.KSerializer;

public final class ChatsFileSerializerProvider {
    public final KSerializer serializer() {
        return ChatsFile.Companion.serializer();
    }
}
