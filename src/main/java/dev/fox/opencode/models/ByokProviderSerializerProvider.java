/*
 * Hands out the serializer that ByokProvider's companion object provides.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class ByokProviderSerializerProvider {
    public final KSerializer serializer() {
        return ByokProvider.Companion.serializer();
    }
}
