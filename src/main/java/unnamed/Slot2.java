/*
 * Pairs a fixed index with a marked flag that starts as false and can be set later.
 */
package unnamed;

public final class Slot2 {
    public boolean marked;
    public final int index;

    public Slot2(int index) {
        this.index = index;
    }
}
