/*
 * Gives out the serializer that Estimates' companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class EstimatesSerializerProvider {
    public final KSerializer serializer() {
        return Estimates.Companion.serializer();
    }
}
