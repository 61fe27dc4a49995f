package unnamed;

/** Stands in for Compose's press-gesture state of a tap detector (CloneRootfsTask 6; nothing presses here). */
public class TouchState {
}
