/*
 * Coroutine body that animates scaleController to 1.0f when expanded and 0.8f otherwise, with
 * scaleTarget as spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScaleAnimationJob(
    private val scaleController: ChatController,
    private val expanded: Boolean,
    private val scaleTarget: ScaleSpec
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaleController.animateTo(if (expanded) 1.0f else 0.8f, scaleTarget)
    }
}
