/*
 * Focus of an input: focused, or unfocused empty or non-empty.
 */
package unnamed;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
