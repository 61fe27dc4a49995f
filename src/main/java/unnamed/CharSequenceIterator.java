/*
 * Adapts a CharSequence to java.text.CharacterIterator over indices 0 to endIndex, exclusive.
 * (char) 65535 is CharacterIterator.DONE, which is returned whenever the index sits at endIndex or
 * moves past either end. endIndex is not checked against text.length().
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence text;
    public final int endIndex;
    /**
     * Stays within 0 to endIndex, where endIndex means past the last character.
     */
    public int index;

    public CharSequenceIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public char current() {
        if (this.index == this.endIndex) {
            return (char) 65535;
        }
        return this.text.charAt(this.index);
    }

    @Override
    public char first() {
        this.index = 0;
        return current();
    }

    @Override
    public char last() {
        // In an empty range, last() leaves index at 0 and reports DONE.
        if (this.endIndex == 0) {
            this.index = 0;
            return (char) 65535;
        }
        int i = this.endIndex - 1;
        this.index = i;
        return this.text.charAt(i);
    }

    @Override
    public char next() {
        int i = this.index + 1;
        this.index = i;
        // Clamps at endIndex. For example, with endIndex 3 and index 2, next() sets index 3 and
        // returns DONE, and further calls stay at 3.
        if (i >= this.endIndex) {
            this.index = this.endIndex;
            return (char) 65535;
        }
        return this.text.charAt(this.index);
    }

    @Override
    public char previous() {
        int i = this.index;
        // At the start, previous() returns DONE and leaves index unchanged.
        if (i <= 0) {
            return (char) 65535;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override
    public char setIndex(int position) {
        // endIndex itself is a valid position and yields DONE through current(). Out-of-range
        // positions are reported, return 0 and leave index as it was.
        if (position <= this.endIndex && position >= 0) {
            this.index = position;
            return current();
        }
        ErrorReporter.reportError("invalid position");
        return (char) 0;
    }

    /**
     * Shallow copy: the clone shares text but keeps its own index.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }
}
