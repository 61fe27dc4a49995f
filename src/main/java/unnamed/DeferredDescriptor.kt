/*
 * Wraps a descriptor factory so that every SerialDescriptor member forwards to the descriptor the
 * factory builds on first read. This lets the wrapper be handed out before the descriptor it
 * forwards to exists.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * kotlinx.serialization's private defer(): a descriptor built by [deferred] on first use (the
 * element descriptors of JsonElementSerializer, which the shrinker merged into this app).
 */
@OptIn(SealedSerializationApi::class)
class DeferredDescriptor(deferred: () -> Any?) : SerialDescriptor {
    /**
     * lazy is synchronized by default, so the factory runs once. A result that is not a
     * SerialDescriptor fails with ClassCastException at that first read, from whichever member
     * asked.
     */
    private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }

    override val serialName: String get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
