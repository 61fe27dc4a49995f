/*
 * Declares one callback that computes a long from a surface, window and two long values.
 */
package unnamed;

public interface LongTransform {
    long apply(CaptureRect surface, long trackRect, Frame window, long clip);
}
