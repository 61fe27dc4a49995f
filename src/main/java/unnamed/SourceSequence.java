package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Sequences of kotlin.sequences and kotlin.io merged into one class by the shrinker: kind 2 is
 * Iterator.asSequence() over {@code source}; other kinds are the lines of the BufferedReader in
 * {@code source}.
 */
public final class SourceSequence implements Sequence {
    public final Object source;
    public final byte kind;

    public SourceSequence(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return kind == 2 ? (Iterator) source : new LineIterator(this);
    }
}
