package unnamed;

/** Stands in for Compose's MeasureResult (the size and placement a measure policy returns); nothing is placed here. */
public interface MeasureResult {
}
