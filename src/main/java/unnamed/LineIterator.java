/*
 * Iterates the lines of a reader held by a SourceSequence. It reads one line ahead so hasNext can
 * answer and next can hand out the buffered line. A latched end flag stops reads once the reader
 * runs dry.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    /**
     * Line read ahead by hasNext and not yet returned; null means no line is buffered.
     */
    public String nextLine;
    public final SourceSequence reader;
    /**
     * Set once readLine returns null, so later hasNext calls answer false without touching the
     * reader again.
     */
    public boolean eof = false;

    public LineIterator(SourceSequence reader) {
        this.reader = reader;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            String str = this.nextLine;
            if (str == null && !this.eof) {
                // The source must be a BufferedReader, or this cast fails with ClassCastException.
                str = ((BufferedReader) this.reader.source).readLine();
                this.nextLine = str;
                if (str == null) {
                    this.eof = true;
                }
            }
            return str != null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            String str = this.nextLine;
            // Cleared so the next hasNext call reads a fresh line instead of returning this one
            // twice.
            this.nextLine = null;
            str.getClass();
            return str;
        }
        Failures.noSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Passes the reader's checked exceptions on without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
