/*
 * Gives out the serializer that Artifact's companion object provides.
 */
package dev.fox.opencode.core;

import kotlinx.serialization.KSerializer;

public final class ArtifactSerializerProvider {
    public final KSerializer serializer() {
        return Artifact.Companion.serializer();
    }
}
