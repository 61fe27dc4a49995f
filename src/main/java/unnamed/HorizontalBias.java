/*
 * Alignment that turns a bias into an offset within the space between two positions, with the sign
 * of the bias flipped for any frame other than Ltr.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override 
    public final int getOffset(int i, int i2, Frame frame) {
        // Half of i2 - i is the centered offset, and the bias scales it between 0 and the full
        // span. For example, i=20, i2=100 and bias 0.5 give w=40: in Ltr the result is
        // round(1.5*40)=60, and in any other frame it is round(0.5*40)=20.
        float w = (i2 - i) / 2.0f;
        Frame ltr = Frame.Ltr;
        float f = this.bias * (frame == ltr ? 1.0f : -1.0f);
        return Math.round((1 + f) * w);
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((HorizontalBias) other).bias) == 0;
    }

    @Override 
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override 
    public final   String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
