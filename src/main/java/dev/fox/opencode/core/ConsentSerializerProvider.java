/*
 * Returns the Consent serializer taken from its companion object.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class ConsentSerializerProvider {
    public final KSerializer serializer() {
        return Consent.Companion.serializer();
    }
}
