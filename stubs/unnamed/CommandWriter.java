package unnamed;

/** Stands in for Compose's EditingBuffer as an edit command writes to it: its text and replace. Compile-only. */
public class CommandWriter {
    public final vw0 buffer;

    public CommandWriter(String text) {
        this.buffer = new vw0(text);
    }

    /** EditingBuffer(text, selection), as a text field's EditProcessor starts it. */
    public CommandWriter(AnnotatedString text, long selection) {
        // The selection is dropped, unlike Compose's EditingBuffer, which starts with it.
        this(text.text);
    }

    public void replace(int start, int end, String text) {
        buffer.replace(start, end, text);
    }
}
