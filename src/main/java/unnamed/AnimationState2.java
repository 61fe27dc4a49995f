/*
 * Holds an animated value in observable state, together with its velocity as a vector, the last
 * frame and finish times in nanoseconds, and a running flag. The converter maps values to and from
 * vectors, both for the initial velocity and for getVelocity.
 */
package unnamed;

public final class AnimationState2 implements State {
    public final VectorMapping converter;
    public final MutableValue valueState;
    public MotionVector velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState2(VectorMapping converter, Object value, MotionVector velocity, int mask) {
        // Bit 4 of mask discards the given velocity; both timestamps start at Long.MIN_VALUE and
        // the state starts not running.
        this(converter, value, (mask & 4) != 0 ? null : velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState2(VectorMapping converter, Object value, MotionVector velocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.converter = converter;
        this.valueState = ContentRenderer.stateOf(value);
        MotionVector vector;
        if (velocity != null) {
            // A copy is kept so later changes to the caller's vector do not leak into this state.
            vector = LayoutHelpers.copyVector(velocity);
        } else {
            // Without a velocity, the value itself is converted and reset, giving a vector shaped
            // like the value.
            vector = (MotionVector) converter.toVector.apply(value);
            vector.reset();
        }
        this.velocityVector = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object getVelocity() {
        // Velocity is stored as a vector and converted back to a value on every call.
        return this.converter.fromVector.apply(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }
}
