/*
 * Edit command that deletes a number of code points on each side of a region of a q90 buffer. It
 * walks backward from index buffer.b and forward from buffer.c, counting a high/low surrogate pair
 * as one code point. It then removes the after range and then the before range through buffer.a.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements p90 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
            // Negative lengths are reported through hr0.a with both values in the message.
            hr0.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void a(q90 buffer) {
        int afterIndex = 0;
        int beforeLength = 0;
        for (int i = 0; i < lengthBeforeCursor; i++) {
            int next = beforeLength + 1;
            int b = buffer.b;
            // Running out of text before buffer.b clamps the count to buffer.b itself and stops
            // the walk.
            if (b <= next) {
                beforeLength = b;
                break;
            }
            // Example: with buffer.b at 5 and a surrogate pair at indexes 3 and 4, the first pass
            // checks those two chars and adds 2, so one code point removes two chars.
            char high = buffer.b(b - next - 1);
            char low = buffer.b(buffer.b - next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        int afterLength = 0;
        for (; afterIndex < lengthAfterCursor; afterIndex++) {
            int next = afterLength + 1;
            int c = buffer.c;
            vw0 text = buffer.a;
            // The forward walk clamps at the text end: the after length becomes text.b() minus
            // buffer.c.
            if (c + next >= text.b()) {
                afterLength = text.b() - buffer.c;
                break;
            }
            char high = buffer.b(buffer.c + next - 1);
            char low = buffer.b(buffer.c + next);
            if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        int c = buffer.c;
        buffer.a(c, afterLength + c);
        // buffer.b is read again after the first removal instead of being reused from the loop.
        int b = buffer.b;
        buffer.a(b - beforeLength, b);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand other = (DeleteSurroundingCodePointsCommand) o;
        int otherBefore = other.lengthBeforeCursor;
        if (lengthBeforeCursor != otherBefore) {
            return false;
        }
        return lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        return lengthBeforeCursor * 31 + lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return xc0.i("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", lengthBeforeCursor, ", lengthAfterCursor=", lengthAfterCursor, ")");
    }
}
