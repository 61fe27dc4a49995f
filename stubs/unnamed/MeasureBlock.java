package unnamed;

/** Stands in for Compose's MeasurePolicy under the name the code gives the type (the layouts' policies implement it). */
public interface MeasureBlock {
}
