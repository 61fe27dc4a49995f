/*
 * Returns the Health serializer taken from its companion object.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class HealthSerializerProvider {
    public final KSerializer serializer() {
        return Health.Companion.serializer();
    }
}
