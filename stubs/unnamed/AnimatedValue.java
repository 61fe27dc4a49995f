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
}
