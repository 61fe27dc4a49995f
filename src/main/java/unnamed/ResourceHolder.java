/*
 * Narrows close to declare no checked exception, so callers need not handle IOException.
 */
package unnamed;

/**
 * A Closeable whose close() throws nothing, as SwitchTask's kind 13 closes it. No kind-13 SwitchTask is made
 * anywhere in the code left, so what it closed is unknown.
 */
public interface ResourceHolder extends java.io.Closeable {
    @Override
    void close();
}
