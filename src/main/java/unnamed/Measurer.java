/*
 * Declares int-returning count and measure operations on a Density, optionally with a Frame.
 */
package unnamed;

public interface Measurer {
    int count(Density density);

    int countWith(Density density, Frame frame);

    int measure(Density density);

    int measureWith(Density density, Frame frame);
}
