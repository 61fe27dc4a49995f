/*
 * Runs one fling with the scroll state's resolved fling behavior inside a FlingScrollScope over
 * the sample source, then stores the fling's numeric result as a float in the caller's holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun FlingAnimationStep(
    sampleSource: SampleSource,
    sampleValue: SampleValue,
    scrollState: ScrollHandler,
    velocityHolder: Ref.FloatRef,
    initialVelocity: Float
) {
    val scope = FlingScrollScope(scrollState, sampleSource, 0.toByte())
    // lateinit: reading it before it is set throws UninitializedPropertyAccessException
    val flingBehavior = scrollState.resolvedFlingBehavior
    val result = flingBehavior.fling(scope, initialVelocity) as Number
    velocityHolder.element = result.toFloat()
}
