/*
 * Immutable value that wraps one float multiplier, with equals, hashCode and toString all based on
 * that float alone.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override 
    public final boolean equals(Object other) {
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which matches Float.hashCode.
        return (other instanceof BaselineShift) && Float.compare(this.multiplier, ((BaselineShift) other).multiplier) == 0;
    }

    @Override 
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override 
    public final   String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
