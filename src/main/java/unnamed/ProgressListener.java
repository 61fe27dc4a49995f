/*
 * A one-method callback; longs let both counts exceed the int range.
 */
package unnamed;

/**
 * Hears how far a download or an extraction got: bytes done of the total.
 */
public interface ProgressListener {
    void onProgress(long done, long total);
}
