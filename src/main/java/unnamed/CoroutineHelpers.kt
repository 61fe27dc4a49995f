/*
 * Gathers shared singletons and two helpers: createDispatchedScope wraps its five arguments in a
 * DispatchedScope returned as a Modifier, and awaitDelay hands a float holder to a request run
 * under the controller's scroll and then packs the holder's final value.
 */
package unnamed

import kotlin.jvm.internal.Ref

object CoroutineHelpers {

    @JvmField
    val emptyScopeHolder: EmptyScopeHolder = EmptyScopeHolder()

    @JvmField
    val byteKeyedElement: ByteKeyedElement = ByteKeyedElement(1)

    @JvmStatic
    fun createDispatchedScope(
        source: ScrollSource,
        axis: ScrollAxis,
        enabled: Boolean,
        reversed: Boolean,
        repository: ScreenRepository
    ): Modifier {
        return DispatchedScope(source, axis, enabled, reversed, repository)
    }

    @JvmField
    val continuationFactory: ContinuationFactory = ContinuationFactory()

    // Runs the request inside a default-priority scroll, then converts the value it recorded.
    @JvmStatic
    suspend fun awaitDelay(controller: ScrollController, offset: Long): PackedOffset {
        // The holder starts at 0f, so if the request never writes to it, 0f is what gets packed.
        val recorded = Ref.FloatRef()
        val anon = ClassifyRequest(controller, offset, recorded, null)
        controller.scroll(ScrollPriority.Default, anon)
        return PackedOffset(controller.toPackedOffset(recorded.element))
    }
}
