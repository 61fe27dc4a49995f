/*
 * An immutable pair set once by the constructor; ProotStartTask fills output by joining its kept
 * lines with newlines.
 */
package unnamed;

/**
 * How a command run through proot ended: its exit code (-1 when it was stopped at the timeout) and
 * the last lines it printed.
 */
public final class ProcessResult {
    public final int exitCode;
    public final String output;

    public ProcessResult(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }
}
