package unnamed;

/** Stands in for Compose's KeyframesSpec.KeyframesSpecConfig (compile-only: what the decompiled code calls; nothing runs it). */
public class KeyframeBuilder {
    /**
     * Starts at 0, not at the 300 ms default of Compose's KeyframesSpecConfig. The at() below
     * returns a fresh Keyframe and records nothing, whereas KeyframesSpecConfig.at adds the value
     * at that time to the spec.
     */
    public int durationMillis;
    public Keyframe at(Object value, int timeMillis) { return new Keyframe(); }

    /** A keyframe and its easing. */
    public static class Keyframe {
        public Object easing;
    }
}
