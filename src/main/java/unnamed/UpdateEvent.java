/*
 * Wraps one MessageRequest as an update marker. Two events are equal when their requests are
 * equal, the hash is the request's hash, and toString prints Update(info=…).
 */
package unnamed;

public final class UpdateEvent implements UpdateMarker {
    public final MessageRequest info;

    public UpdateEvent(MessageRequest info) {
        this.info = info;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UpdateEvent) && this.info.equals(((UpdateEvent) obj).info));
    }

    @Override
    public final int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public final String toString() {
        return "Update(info=" + this.info + ")";
    }
}
