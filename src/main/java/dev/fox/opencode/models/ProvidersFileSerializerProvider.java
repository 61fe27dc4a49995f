/*
 * Returns the ProvidersFile serializer held by its companion object.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class ProvidersFileSerializerProvider {
    public final KSerializer serializer() {
        return ProvidersFile.Companion.serializer();
    }
}
