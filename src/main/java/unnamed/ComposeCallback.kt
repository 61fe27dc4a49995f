/*
 * Returns, per kind, either a new LayoutNode or one of kotlinx.serialization's JSON serializer
 * descriptors. Each call with kind 0 builds a fresh node, while the descriptors are read from the
 * serializers' shared objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

/**
 * A shrinker-merged Function0 class picked by kind. Kinds 7 to 11 are kotlinx.serialization's deferred
 * element descriptors of JsonElementSerializer (DispatchFunction case 0); kind 16 (DefaultConfigHolder)
 * and the LayoutNode constructor (NodeFactories, kind 0 here) are Compose's.
 */
class ComposeCallback(@JvmField val kind: Byte) : () -> Any? {
    /**
     * Any kind not listed, 11 among them, falls through to JsonArraySerializer's descriptor.
     */
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> LayoutNode()
        7 -> JsonPrimitiveSerializer.descriptor
        8 -> JsonNullSerializer.descriptor
        9 -> JsonLiteralSerializer.descriptor
        10 -> JsonObjectSerializer.descriptor
        else -> JsonArraySerializer.descriptor
    }
}
