package unnamed;

/** Stands in for Compose's Animatable as a State: nothing animates here, so it holds its value. */
public class AnimatedValue extends MutableState {
    public AnimatedValue(Object value) {
        super(value);
    }
}
