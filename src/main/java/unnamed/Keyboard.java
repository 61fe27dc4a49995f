/*
 * Groups unrelated static helpers: a search text field that hands every argument unchanged to
 * TextFields.TextField, and little-endian 32-bit reads and writes on byte arrays through xz's
 * ByteArrayView.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import org.tukaani.xz.common.ByteArrayView;

/**
 * A shrinker-merged helper class: the home screen's search field (material3's TextField, handing on to the
 * stand-in), and (from others) xz's int32 helpers.
 */
public final class Keyboard {
    private Keyboard() {
    }

    /**
     * All arguments, including the composer and the changed and defaults flag ints, go through in
     * the same order, so the flags keep the meaning TextField gives them.
     */
    public static void searchField(String value, Function1 onValueChange, UiModifier modifier, boolean readOnly, Object textStyle, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, Object prefix, Object suffix, Object supportingText, Object visualTransformation, boolean singleLine,
            int maxLines, int minLines, Object keyboardOptions, Object keyboardActions, Composer composer, int changed, int changed1, int defaults) {
        TextFields.TextField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
                supportingText, visualTransformation, singleLine, maxLines, minLines, keyboardOptions, keyboardActions, composer, changed, changed1, defaults);
    }

    /** xz's little-endian int32 read (X86Filter's operands). */
    public static int readInt32(byte[] buf, int off) {
        // Reads four bytes from off with the lowest byte first: bytes 01 00 00 00 give 1.
        return ByteArrayView.getIntLE(buf, off);
    }

    /** xz's little-endian int32 write. */
    public static void writeInt32(byte[] buf, int off, int value) {
        // Writes value's lowest byte at off, so 1 becomes 01 00 00 00.
        ByteArrayView.setIntLE(buf, off, value);
    }
}
