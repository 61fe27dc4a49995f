/*
 * Precomputes a decay animation across every vector dimension. The start value is converted to a
 * vector, and each dimension's end value and the longest duration are derived from the per-float
 * decay; the end velocity is then clamped. Later time queries compute values and velocities into
 * buffers held by the decay vector spec. Once the run is finished, they return the precomputed end
 * state instead.
 */
package unnamed;

import java.util.function.Function;

public final class SolverState implements Animation {
    public final DecayVectorSpec buffers;
    /**
     * Longest per-dimension duration, which durationNanos reports.
     */
    public final long maxTime;
    public final AnimVector initial;
    public final AnimVector target;
    public final AnimVector delta;
    public final Object input;
    public final Object result;
    public final VectorMapping spec;

    public SolverState(DecaySpec scalarSpec, VectorMapping spec, Object input, AnimVector target) {
        DecayVectorSpec vectorSpec = new DecayVectorSpec(scalarSpec.floatDecay);
        this.buffers = vectorSpec;
        this.spec = spec;
        this.input = input;
        AnimVector initialVector = (AnimVector) spec.toVector.apply(input);
        this.initial = initialVector;
        this.target = Vectors.copy(target);
        Function fromVector = spec.fromVector;
        AnimVector targetVector = vectorSpec.targetVector;
        if (targetVector == null) {
            targetVector = initialVector.newVector();
            vectorSpec.targetVector = targetVector;
        }
        int n = targetVector.size();
        for (int i = 0; i < n; i++) {
            AnimVector targetVector2 = this.buffers.targetVector;
            if (targetVector2 == null) {
                RuntimeChecks.uninitializedProperty("targetVector");
                throw null;
            }
            // Each dimension's end value is floatDecay.finalValue of its start and target entries.
            // The filled buffer is then mapped back through fromVector to give the result.
            targetVector2.set(this.buffers.floatDecay.finalValue(initialVector.get(i), target.get(i)), i);
        }
        AnimVector finalTarget = this.buffers.targetVector;
        if (finalTarget == null) {
            RuntimeChecks.uninitializedProperty("targetVector");
            throw null;
        }
        Object converted = fromVector.apply(finalTarget);
        this.result = converted;
        // The velocity buffer is created here only to size the duration loop.
        AnimVector spanVector = this.buffers.velocityVector;
        if (spanVector == null) {
            spanVector = initialVector.newVector();
            this.buffers.velocityVector = spanVector;
        }
        int n2 = spanVector.size();
        long longest = 0;
        // Duration depends only on each target entry, and the run lasts as long as its slowest
        // dimension: durations of 300 and 500 give 500.
        for (int i2 = 0; i2 < n2; i2++) {
            this.initial.getClass();
            longest = Math.max(longest, this.buffers.floatDecay.durationFor(target.get(i2)));
        }
        this.maxTime = longest;
        this.delta = Vectors.copy(this.buffers.velocityAt(this.maxTime, this.initial, target));
        int size = this.delta.size();
        // Clamp the end velocity to the spec's velocity threshold.
        for (int i3 = 0; i3 < size; i3++) {
            AnimVector deltaVector = this.delta;
            float threshold = this.buffers.velocityThreshold;
            // Example: with a threshold of 0.1, an end velocity of -0.5 becomes -0.1, while 0.05
            // stays as it is.
            deltaVector.set(ArgumentChecks.coerceIn(deltaVector.get(i3), -threshold, threshold), i3);
        }
    }

    @Override // unnamed.AnimationRun
    public final long durationNanos() {
        return this.maxTime;
    }

    @Override // unnamed.AnimationRun
    public final boolean isInfinite() {
        return false;
    }

    @Override // unnamed.AnimationRun
    public final VectorMapping converter() {
        return this.spec;
    }

    @Override // unnamed.AnimationRun
    public final Object targetValue() {
        return this.result;
    }

    @Override // unnamed.AnimationRun
    public final AnimVector velocityVectorFromNanos(long j) {
        // Once the run is finished, the clamped end velocity is returned rather than a newly
        // computed one.
        if (isFinishedFromNanos(j)) {
            return this.delta;
        }
        return this.buffers.velocityAt(j, this.initial, this.target);
    }

    @Override // unnamed.AnimationRun
    public final Object valueFromNanos(long j) {
        if (isFinishedFromNanos(j)) {
            return this.result;
        }
        Function fromVector = this.spec.fromVector;
        DecayVectorSpec vectorSpec = this.buffers;
        // The value buffer is created on first use and then reused, so each call overwrites the
        // previous call's numbers before fromVector converts them.
        AnimVector valueVector = vectorSpec.valueVector;
        if (valueVector == null) {
            valueVector = this.initial.newVector();
            vectorSpec.valueVector = valueVector;
        }
        int n = valueVector.size();
        for (int i = 0; i < n; i++) {
            AnimVector valueVector2 = this.buffers.valueVector;
            if (valueVector2 == null) {
                RuntimeChecks.uninitializedProperty("valueVector");
                throw null;
            }
            valueVector2.set(this.buffers.floatDecay.valueAt(this.initial.get(i), this.target.get(i), j), i);
        }
        AnimVector current = this.buffers.valueVector;
        if (current != null) {
            return fromVector.apply(current);
        }
        RuntimeChecks.uninitializedProperty("valueVector");
        throw null;
    }
}
