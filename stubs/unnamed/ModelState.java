package unnamed;

/** Stands in for the state a Compose gesture detector captures for its second loop (CloneRootfsTask 6). */
public class ModelState {
}
