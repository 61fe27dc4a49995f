package unnamed

import kotlin.coroutines.Continuation

/**
 * A flow collector written with its continuation explicit, as the compiled FlowCollector.emit is
 * (HomeActionHandler implements it). Kotlin can't implement the suspend FlowCollector.emit that way.
 */
interface ActionHandler2 {
    fun emit(value: Any?, completion: Continuation<*>): Any?
}
