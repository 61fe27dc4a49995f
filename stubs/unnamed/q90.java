package unnamed;

/**
 * Stands in for Compose's EditingBuffer under its shrunk names: the text (a), the selection's start (b) and end
 * (c), a char of the text (b(int)) and delete (a(int, int)). Compile-only.
 */
public final class q90 extends CommandWriter {
    public final vw0 a = buffer;
    public int b;
    public int c;

    public q90(String text, int selectionStart, int selectionEnd) {
        super(text);
        this.b = selectionStart;
        this.c = selectionEnd;
    }

    public char b(int index) {
        return a.charAt(index);
    }

    /**
     * The selection b and c stay put, while Compose's delete shifts them.
     */
    public void a(int start, int end) {
        replace(start, end, "");
    }
}
