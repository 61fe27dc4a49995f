/*
 * Two constants, Restart and Reverse, with no behavior of their own.
 */
package unnamed;

public enum RestartMode {
    Restart,
    Reverse
}
