/*
 * Returns the ByokModel serializer taken from its companion object.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class ByokModelSerializerProvider {
    public final KSerializer serializer() {
        return ByokModel.Companion.serializer();
    }
}
