package unnamed;

/** Stands in for the type of Compose's Composer.Empty, the value of a slot never written. */
public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
