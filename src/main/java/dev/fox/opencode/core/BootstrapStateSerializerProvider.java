/*
 * Returns the kotlinx.serialization serializer held by BootstrapState's companion object.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class BootstrapStateSerializerProvider {
    public final KSerializer serializer() {
        return BootstrapState.Companion.serializer();
    }
}
