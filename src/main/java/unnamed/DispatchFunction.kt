/*
 * Implements a one-argument function whose invoke casts its argument to a type fixed by caseId and
 * then either changes it, formats it as a string, builds JSON, or does nothing and returns Unit.
 * Cases can nest further instances, as case 25 does by passing a case-26 instance to fill its
 * options object. Several cases act on layout nodes, coordinators or tracked nodes and do nothing
 * when isAttached is false. A caseId outside 0 to 28 falls into the final LayoutNode case, and an
 * argument of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import dev.fox.opencode.chat.ChatMeta
import java.net.URLEncoder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.internal.printQuoted

// One function object whose behavior is chosen by caseId.
class DispatchFunction(@JvmField val caseId: Byte) : (Any?) -> Any? {

    /**
     * The marker and tag are ignored, and every instance built this way uses case 5, which casts
     * to ScopeState and returns Unit.
     */
    constructor(marker: Int, tag: InstanceTag) : this(5)

    override fun invoke(p1: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                // Adds the five JSON element kinds in this order, each wrapped in a
                // DeferredDescriptor over a ComposeCallback with cases 7 to 11.
                val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
                val fn = ComposeCallback(7.toByte())
                descriptorBuilder.element("JsonPrimitive", DeferredDescriptor(fn))
                val fn1 = ComposeCallback(8.toByte())
                descriptorBuilder.element("JsonNull", DeferredDescriptor(fn1))
                val fn2 = ComposeCallback(9.toByte())
                descriptorBuilder.element("JsonLiteral", DeferredDescriptor(fn2))
                val fn3 = ComposeCallback(10.toByte())
                descriptorBuilder.element("JsonObject", DeferredDescriptor(fn3))
                val fn4 = ComposeCallback(11.toByte())
                descriptorBuilder.element("JsonArray", DeferredDescriptor(fn4))
                return Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<String, JsonElement>
                val key = entry.key
                val value = entry.value
                val builder = StringBuilder()
                // printQuoted writes the key quoted and escaped, and the value is appended with
                // its own toString, so key a with value 1 gives "a":1.
                builder.printQuoted(key)
                builder.append(':').append(value)
                return builder.toString()
            }
            2 -> {
                val number = p1 as Int
                return null
            }
            3 -> {
                val payload = p1 as EventPayload
                return Unit
            }
            4 -> {
                val mp = p1 as List<*>
                // Needs at least two numbers: [2, 5] gives IndexSpan(2, 5), while a shorter list
                // fails on the index.
                val start = (mp[0] as Number).toInt()
                val end = (mp[1] as Number).toInt()
                return IndexSpan(start, end)
            }
            5 -> {
                val current = p1 as ScopeState
                return Unit
            }
            6 -> {
                val handler = p1 as SelectionEventHandler
                return Unit
            }
            7 -> {
                val transform = p1 as List<*>
                return Unit
            }
            8 -> {
                val event = p1 as LayoutEvent
                return Unit
            }
            9 -> {
                val ncr = p1 as TrackedNode
                if (ncr.isAttached()) {
                    val registry = ncr.registry
                    // There are three outcomes: a non-null target only resets the registry; no
                    // target and no handler clears the pending bounds and the handler and then
                    // resets; otherwise the bounds are cleared, the node is tracked, and the
                    // handler is stored after tracking.
                    if (!registry.isDisposed) {
                        val handler = ncr.spec.handler()
                        val alignWeak = ncr.spec.target()
                        if (alignWeak != null) {
                            registry.reset()
                        } else if (handler == null) {
                            registry.pendingStart = null
                            registry.pendingEnd = null
                            registry.handler = null
                            registry.reset()
                        } else {
                            registry.pendingStart = null
                            registry.pendingEnd = null
                            registry.track(ncr, 9223372034707292159L, 0L)
                            registry.handler = handler
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val ncr = p1 as TrackedNode
                if (ncr.isAttached()) {
                    val anchor = ncr.key
                    if (anchor != null) {
                        val registry = ncr.registry
                        val w = registry.entries
                        // Nothing happens unless entries is non-null and yields an entry for the
                        // anchor. Only then is the anchor removed from keys, and the entry is
                        // detached from the registry before it is disposed.
                        val entry = if (w != null) w.take(anchor) as TrackedEntry? else null
                        if (entry != null) {
                            val alignWeak = registry.keys
                            if (alignWeak != null) {
                                alignWeak.remove(anchor)
                            }
                            registry.detach(entry)
                            entry.dispose()
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val value = p1 as Long
                return Unit
            }
            12 -> {
                // Only the timestamp is replaced; every other field keeps its value.
                val chatMeta = p1 as ChatMeta
                return chatMeta.copy(updatedAt = System.currentTimeMillis())
            }
            13 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                // An entry a to 1 gives a=1.
                return "$key=$value"
            }
            14 -> {
                val attr = p1 as Map.Entry<*, *>
                val key = attr.key
                val value = attr.value
                // An entry a to 1 gives a: 1.
                return "$key: $value"
            }
            15 -> {
                val range = p1 as OpenRange
                // Half-open notation: start 2 and end 5 give [2, 5).
                return "[" + range.start + ", " + range.end + ")"
            }
            16 -> {
                val holder = p1 as ValueHolder
                return holder.value
            }
            17 -> {
                val receiver = p1 as PropertyReceiver
                PropertySetters.setKind(receiver, 4)
                return Unit
            }
            18 -> {
                val event = p1 as ChangeEvent
                // Returns true for every event without reading it.
                return true
            }
            19 -> {
                val holder = p1 as CallbackHolder
                val callback = holder.callback
                callback?.run()
                return Unit
            }
            20 -> {
                val dc = p1 as NodeCoordinator
                val node = dc.layoutNode
                // A throwable from invalidateLayer is handed to the layout node's throwFailure,
                // and its result becomes the return value. A detached coordinator returns Unit
                // untouched.
                return try {
                    if (dc.isAttached()) {
                        dc.invalidateLayer(true)
                    }
                    Unit
                } catch (e: Throwable) {
                    node.throwFailure(e)
                }
            }
            21 -> {
                val nodeCoordinator = p1 as NodeCoordinator
                val ah = nodeCoordinator.layer
                if (ah != null) {
                    (ah as LayerImpl).invalidate()
                }
                return Unit
            }
            22 -> {
                val dragPosition = p1 as Long
                return Unit
            }
            23 -> {
                val node = p1 as ObserverNode
                if (node.isAttached()) {
                    node.owner.refresh()
                }
                return Unit
            }
            24 -> {
                val text = p1 as String
                // URLEncoder turns spaces into +, and a literal plus has already become %2B, so
                // this replace changes only spaces: "a b" becomes "a%20b".
                val encoded = URLEncoder.encode(text, "UTF-8")
                return encoded.replace("+", "%20")
            }
            25 -> {
                val obj = p1 as JsonObjectBuilder
                // Writes the npm name, then an options object filled by case 26, and then a models
                // object keyed by each catalog model's id.
                JsonBuilders.putString(obj, "npm", "@ai-sdk/google")
                JsonBuilders.putObject(obj, "options", DispatchFunction(26.toByte()))
                val map = LinkedHashMap<String, JsonElement>()
                // LinkedHashMap keeps catalog order. A repeated id keeps its first position but
                // takes the later model's object.
                for (caseItem in ModelCatalog.models) {
                    val key = caseItem.id
                    val value = ModelEntryWriter(caseItem, 0.toByte())
                    val builder = JsonObjectBuilder()
                    // Each model is written into its own fresh builder, so no fields leak between
                    // models.
                    value.invoke(builder)
                    map.put(key, builder.build())
                }
                obj.put("models", JsonObject(map))
                return Unit
            }
            26 -> {
                val obj = p1 as JsonObjectBuilder
                // headerTimeout and timeout share the same value, and chunkTimeout is a quarter of
                // it (900000).
                JsonBuilders.putNumber(obj, "headerTimeout", 3600000)
                JsonBuilders.putNumber(obj, "timeout", 3600000)
                JsonBuilders.putNumber(obj, "chunkTimeout", 900000)
                return Unit
            }
            27 -> {
                val receiver = p1 as PropertyReceiver
                return Unit
            }
            28 -> {
                val composition = p1 as CompositionContext
                val version = PlatformInfo.version
                val context = LocalValues.read(composition, AndroidLocals.context) as Context
                val density = LocalValues.read(composition, UiLocals.density) as Density
                val config = LocalValues.read(composition, OverscrollLocals.configuration) as OverscrollConfig?
                return if (config != null) {
                    EdgeOverscroll(context, density, config.color, config.padding)
                } else {
                    null
                }
            }
            else -> {
                // Reached for every unmatched caseId, including negative bytes, so such an
                // instance must receive a LayoutNode.
                val node = p1 as LayoutNode
                if (node.isAttached()) {
                    LayoutNode.requestUpdate(node, false, 7)
                }
                return Unit
            }
        }
    }
}
