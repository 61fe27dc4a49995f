package unnamed;

/** Stands in for the state a tab/section composable is drawn from (what the app's content passes on). */
public interface TabModel {
}
