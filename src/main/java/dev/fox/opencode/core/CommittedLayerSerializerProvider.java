/*
 * Hands out the serializer that CommittedLayer's companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class CommittedLayerSerializerProvider {
    public final KSerializer serializer() {
        return CommittedLayer.Companion.serializer();
    }
}
