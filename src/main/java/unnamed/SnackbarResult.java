package unnamed;

/**
 * Result of whether the snackbar was dismissed or the action was performed.
 */
public enum SnackbarResult {
    Dismissed,
    ActionPerformed
}
