/*
 * Stateless tag: all instances are equal to one another, hash to 0 and print as "Polite".
 */
package unnamed;

public final class PoliteTag {
    public final boolean equals(Object obj) {
        if (!(obj instanceof PoliteTag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(0);
    }

    public final String toString() {
        return "Polite";
    }
}
