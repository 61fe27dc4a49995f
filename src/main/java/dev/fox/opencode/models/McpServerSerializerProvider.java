/*
 * Returns the McpServer serializer taken from its companion object.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class McpServerSerializerProvider {
    public final KSerializer serializer() {
        return McpServer.Companion.serializer();
    }
}
