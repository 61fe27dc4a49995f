/*
 * Value type with no fields of its own: every instance equals every other instance, hashes to the
 * hash of -1.0f, and prints the shared vertical alignment from Keys.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends ExceptionUtils {

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerticalCrossAxisAlignment) {
                // Every instance holds the same shared vertical alignment.
                VerticalAlignment vertical = Keys.verticalAlignment;
                // The shared alignment is compared with itself, so any other instance of this
                // class counts as equal.
                if (vertical.equals(vertical)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(-1.0F);
    }

    @Override
    public String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + Keys.verticalAlignment + ")";
    }
}
