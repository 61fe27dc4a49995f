/*
 * Three constants, PreEnter, Visible and PostExit, with ordinals 0 to 2.
 */
package unnamed;

public enum EnterExitPhase {
    PreEnter,
    Visible,
    PostExit
}
