/*
 * Gives out the serializer that Layer's companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class LayerSerializerProvider {
    public final KSerializer serializer() {
        return Layer.Companion.serializer();
    }
}
