/*
 * Returns the GitHubConfig serializer held by its companion object.
 */
package dev.fox.opencode.models;

import kotlinx.serialization.KSerializer;

public final class GitHubConfigSerializerProvider {
    public final KSerializer serializer() {
        return GitHubConfig.Companion.serializer();
    }
}
