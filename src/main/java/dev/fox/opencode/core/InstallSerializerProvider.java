/*
 * Returns the Install serializer taken from its companion object.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class InstallSerializerProvider {
    public final KSerializer serializer() {
        return Install.Companion.serializer();
    }
}
