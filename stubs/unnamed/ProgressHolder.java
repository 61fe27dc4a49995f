package unnamed;

/** Stands in for a Compose holder of a progress value (a MutableFloatState, set through setFloat). */
public final class ProgressHolder {
    public final FloatState progress = new FloatState();

    /** MutableFloatState. */
    public static final class FloatState {
        public float value;

        public void setFloat(float value) {
            this.value = value;
        }
    }
}
