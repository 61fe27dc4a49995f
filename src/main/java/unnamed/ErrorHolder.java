/*
 * Holds a Throwable as an immutable value.
 */
package unnamed;

public final class ErrorHolder {
    public final Throwable cause;

    public ErrorHolder(Throwable cause) {
        this.cause = cause;
    }

}
