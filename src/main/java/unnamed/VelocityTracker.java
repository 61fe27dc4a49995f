package unnamed;

public final class VelocityTracker {
    public final AxisTracker xAxis = new AxisTracker();
    public final AxisTracker yAxis = new AxisTracker();
    public long timestamp = 0;

    // position packs x as float bits in the high 32 bits and y in the low 32 bits
    public final void addMovement(long timeMillis, long position) {
        // The arithmetic shift is fine here because the cast to int keeps only the 32 bits of x.
        float x = Float.intBitsToFloat((int) (position >> 32));
        xAxis.addDataPoint(x, timeMillis);
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        yAxis.addDataPoint(y, timeMillis);
    }
}
