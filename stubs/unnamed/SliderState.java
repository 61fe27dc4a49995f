package unnamed;

/** Stands in for a range slider's animation state: its start and end, the animation between them and its owner. */
public final class SliderState {
    public Float startValue;
    public Float endValue;
    public RangeTask animation;
    public ValueUpdater owner;
    public boolean finished;
    public boolean restartPending;
}
