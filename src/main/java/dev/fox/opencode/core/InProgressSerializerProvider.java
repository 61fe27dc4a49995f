/*
 * Hands out the serializer that InProgress's companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class InProgressSerializerProvider {
    public final KSerializer serializer() {
        return InProgress.Companion.serializer();
    }
}
