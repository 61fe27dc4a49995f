/*
 * Returns the Manifest serializer taken from its companion object.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class ManifestSerializerProvider {
    public final KSerializer serializer() {
        return Manifest.Companion.serializer();
    }
}
