package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** kotlinx's launch as the shrinker left it for Kotlin callers (launch$default; hands on to Coroutines.launch). */
fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
    Coroutines.launch(scope, context, @Suppress("UNCHECKED_CAST") (block as Function2<Any?, Any?, Any?>), defaults)
