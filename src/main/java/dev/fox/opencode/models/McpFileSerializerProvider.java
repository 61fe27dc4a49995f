/*
 * Hands out the serializer that McpFile's companion object provides.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class McpFileSerializerProvider {
    public final KSerializer serializer() {
        return McpFile.Companion.serializer();
    }
}
