/*
 * Single-method callback, so a lambda can take each output line with its stream number.
 */
package unnamed;

/**
 * Hears a command's output a line at a time, as LogSink hands it on: stream 1 is its standard output, 2 its
 * error output.
 */
public interface LineListener {
    void onLine(int stream, String line);
}
