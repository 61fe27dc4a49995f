/*
 * Hands out the serializer that PartState's companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class PartStateSerializerProvider {
    public final KSerializer serializer() {
        return PartState.Companion.serializer();
    }
}
