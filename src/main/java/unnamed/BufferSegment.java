/*
 * Fixed 8192-byte chunks of a byte buffer, kept in a circular list through prev and next. Each
 * segment's readable bytes lie in data between pos and limit; share gives a second, non-owning
 * segment over the same array, and writeTo moves bytes into an owning sink.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class BufferSegment {
    public final byte[] data;
    public final boolean owner;
    public int pos;
    public BufferSegment prev;
    public boolean shared;
    public int limit;
    public BufferSegment next;

    /**
     * Starts empty with pos and limit at 0, owning its array.
     */
    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Returns the old successor, or null if next pointed back to this sole node; prev and next
     * must both be set or getClass throws NullPointerException.
     */
    public final BufferSegment pop() {
        BufferSegment result = this.next;
        if (result == this) {
            result = null;
        }
        BufferSegment prevSegment = this.prev;
        prevSegment.getClass();
        prevSegment.next = this.next;
        BufferSegment nextSegment = this.next;
        nextSegment.getClass();
        nextSegment.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment right after this one; this.next must already be set.
     */
    public final void push(BufferSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        BufferSegment nextSegment = this.next;
        nextSegment.getClass();
        nextSegment.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(BufferSegment sink, int i) {
        sink.getClass();
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            Failures.illegalArgument("only owner can write");
            return;
        }
        int sinkLimit = sink.limit;
        int newLimit = sinkLimit + i;
        // Example with an unshared sink: pos 100, limit 8000 and i 250 give 8250, so its 7900
        // unread bytes shift to index 0 and the new bytes land at 7900..8150; with i 300 the 8200
        // bytes cannot fit and it throws.
        if (newLimit > 8192) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            int sinkPos = sink.pos;
            if (newLimit - sinkPos > 8192) {
                throw new IllegalArgumentException();
            }
            // Shift the sink's unread bytes to the start to make room.
            ArraysKt.copyInto(sinkData, sinkData, 0, sinkPos, sinkLimit);
            int shiftedLimit = sink.limit;
            int shiftedPos = sink.pos;
            sink.limit = shiftedLimit - shiftedPos;
            sink.pos = 0;
        }
        byte[] source = this.data;
        int destOffset = sink.limit;
        int start = this.pos;
        ArraysKt.copyInto(source, sinkData, destOffset, start, start + i);
        sink.limit += i;
        this.pos += i;
    }
}
