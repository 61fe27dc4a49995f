package unnamed;

/** Stands in for the owner of a slider's animations (its transition). */
public final class SliderOwner {
}
