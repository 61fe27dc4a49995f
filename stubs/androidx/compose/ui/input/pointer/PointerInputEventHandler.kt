// Stands in for Compose's PointerInputEventHandler (the block a pointerInput modifier runs), called with an explicit continuation.
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation

fun interface PointerInputEventHandler {
    /**
     * Takes any scope, unlike Compose's PointerInputScope receiver.
     */
    fun invoke(scope: Any?, completion: Continuation<*>): Any?
}
