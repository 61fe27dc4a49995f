package unnamed;

/** Stands in for Compose's Animatable as a State: nothing animates here, so it holds its value. */
public class AnimatedValue extends MutableState {
    /** Animatable.targetValue as a state. */
    public final MutableState targetState;

    public AnimatedValue(Object value) {
        super(value);
        targetState = new MutableState(value);
    }

    /** snapTo, called with its continuation first. */
    public Object snapTo(kotlin.coroutines.Continuation completion, Object target) {
        targetState.setValue(target);
        setValue(target);
        return kotlin.Unit.INSTANCE;
    }

    /** The current value (AnimationState.value). */
    public Object current() {
        return getValue();
    }

    /** The current value (Animatable.value). */
    public Object currentValue() {
        return getValue();
    }

    /** animateTo, called with its continuation: nothing animates here, the value lands on the target. */
    public static Object animateTo(AnimatedValue animated, Object target, Object spec, kotlin.coroutines.Continuation completion) {
        // Ignores the spec and lands on the target at once, where Animatable.animateTo moves there
        // over time.
        return animated.snapTo(completion, target);
    }
}
