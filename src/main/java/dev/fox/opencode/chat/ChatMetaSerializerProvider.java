/*
 * Hands out the kotlinx.serialization serializer that ChatMeta's companion object provides.
 */
package dev.fox.opencode.chat;

import kotlinx.serialization.KSerializer;

public final class ChatMetaSerializerProvider {
    public final KSerializer serializer() {
        return ChatMeta.Companion.serializer();
    }
}
