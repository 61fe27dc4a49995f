// Stands in for Compose animation's decay internals that a decay animation (SolverState) names: Animation,
// AnimationVector's get/set/size, DecayAnimationSpec, FloatDecayAnimationSpec and VectorizedFloatDecaySpec's
// buffers. Nothing animates here: these only compile.
package unnamed

/** Animation: its duration, converter, target and value and velocity at a play time. */
interface Animation {
    fun durationNanos(): Long
    fun isInfinite(): Boolean
    fun converter(): VectorMapping
    fun targetValue(): Any?
    fun velocityVectorFromNanos(j: Long): AnimVector
    fun valueFromNanos(j: Long): Any?
    fun isFinishedFromNanos(j: Long): Boolean = j >= durationNanos()
}

/** AnimationVector (MotionVector) as the decay reads it: its values by index, a new vector and a copy. */
class AnimVector(size: Int) : MotionVector() {
    private val values = FloatArray(size)

    fun get(index: Int): Float = values[index]
    fun set(value: Float, index: Int) {
        values[index] = value
    }
    fun size(): Int = values.size
    fun newVector(): AnimVector = AnimVector(values.size)
    fun copy(): AnimVector = AnimVector(values.size).also { values.copyInto(it.values) }
    override fun reset() = values.fill(0f)
}

/** DecayAnimationSpec (its float decay) and FloatDecayAnimationSpec. */
class DecaySpec(@JvmField val floatDecay: FloatDecay)
interface FloatDecay {
    fun finalValue(initialValue: Float, initialVelocity: Float): Float
    fun durationFor(initialVelocity: Float): Long
    fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
}

/** VectorizedFloatDecaySpec: its value, velocity and target buffers and the velocity at a play time (the start one here). */
class DecayVectorSpec(@JvmField val floatDecay: FloatDecay) {
    @JvmField var valueVector: AnimVector? = null
    @JvmField var velocityVector: AnimVector? = null
    @JvmField var targetVector: AnimVector? = null
    @JvmField val velocityThreshold = 0f

    fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector = initialVelocity.copy()
}
