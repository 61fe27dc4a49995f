/*
 * Three commands; their declaration order fixes each ordinal().
 */
package unnamed;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
