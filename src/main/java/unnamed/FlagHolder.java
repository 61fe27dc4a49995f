package unnamed;

import java.io.Serializable;

/**
 * A mutable, serializable flag; toString prints only the bare boolean.
 */
public final class FlagHolder implements Serializable {
    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }

    /** The flag (Ref.BooleanRef.element as ValueDecoder reads it). */
    public final boolean isSet() {
        return enabled;
    }
}
