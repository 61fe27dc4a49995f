/*
 * Three-valued state: Yes, No, and a separate NotInitialized value.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized;

    TriState() {
    }
}
