/*
 * Immutable value describing one animation: a start and end time, two packed values, a phase,
 * optional float weights and an easing curve, with equality and hashing over all seven fields.
 */
package unnamed;

import java.util.Arrays;

public final class AnimationState {
    public final long endTime;
    public final EasingCurve easing;
    public final long extent;
    public final long origin;
    public final long phase;
    public final float[] weights;
    public final long startTime;

    public AnimationState(long j, long j2, long j3, long j4, long j5, float[] fArr, EasingCurve easing) {
        this.startTime = j;
        this.endTime = j2;
        this.origin = j3;
        this.extent = j4;
        this.phase = j5;
        this.weights = fArr;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AnimationState.class != obj.getClass()) {
            return false;
        }
        AnimationState animationState = (AnimationState) obj;
        // The times and the phase are compared as raw longs, while origin and extent are compared
        // through PackedValues.equalsValue. The weights and the easing are checked only once all
        // five of these match.
        if (this.startTime == animationState.startTime && this.endTime == animationState.endTime && this.phase == animationState.phase && PackedValues.equalsValue(this.origin, animationState.origin) && PackedValues.equalsValue(this.extent, animationState.extent)) {
            float[] otherWeights = animationState.weights;
            float[] weights = this.weights;
            boolean sameWeights;
            // Null weights match only null weights, and a non-null array never matches a null one.
            if (weights == null) {
                sameWeights = otherWeights == null;
            } else if (otherWeights != null) {
                sameWeights = weights.equals(otherWeights);
            } else {
                sameWeights = false;
            }
            if (sameWeights) {
                // The easing is compared by identity, so two distinct curve objects make the
                // states unequal even if they behave alike.
                return this.easing == animationState.easing;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in field order (startTime, endTime, phase, origin, extent), passing the
        // running hash and the multiplier 31 to Exceptions.hashLong at each step.
        int c2 = Exceptions.hashLong(this.phase, Exceptions.hashLong(this.endTime, Long.hashCode(this.startTime) * 31, 31), 31);
        int c3 = Exceptions.hashLong(this.extent, Exceptions.hashLong(this.origin, c2, 31), 31);
        int i1 = (c3 + (this.weights != null ? Arrays.hashCode(this.weights) : 0)) * 31;
        // The easing is dereferenced with no null check, so a state built with a null curve throws
        // NullPointerException here.
        return this.easing.hashCode() + i1;
    }
}
