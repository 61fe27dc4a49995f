/*
 * Builds one kotlinx.serialization Json configuration once and exposes it under two names; format
 * is the very same instance as codec.
 */
package unnamed

import kotlinx.serialization.json.Json

/**
 * The app's Json instance for its own files: unknown keys are skipped, so older and newer files
 * still read, and defaults are written out.
 */
object JsonWriter {
    @JvmField
    val codec: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @JvmField
    val format: Json = codec
}
