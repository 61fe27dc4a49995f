package unnamed;

/** Stands in for Compose's TargetBasedAnimation between two values (nothing animates: it holds its ends). */
public final class RangeTask {
    public final SliderOwner owner;
    public final Object converter;
    public final Object initialValue;
    public final Object targetValue;

    /**
     * initialVelocity is dropped here, while TargetBasedAnimation starts moving at it.
     */
    public RangeTask(SliderOwner owner, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.owner = owner;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
