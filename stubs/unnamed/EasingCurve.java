package unnamed;

/** Stands in for Compose's Easing. */
public interface EasingCurve {
    float transform(float fraction);
}
