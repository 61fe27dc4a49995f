package unnamed;

/** Stands in for Material's ButtonElevation as BoundFunction2's button layout names it (nothing is drawn, so it has no members). */
public interface ButtonStyle {
}
