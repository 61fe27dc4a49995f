/*
 * Static helpers that call Android text-layout APIs with fixed settings and read bounded byte
 * counts from streams.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class TextLayoutUtils {
    /**
     * Blocks until 6 bytes are read or the stream ends and returns the count, which is below 6
     * only at end of stream; buffer must hold at least 6 bytes.
     */
    public static int readSixBytes(final BufferedInputStream stream, final byte[] buffer) throws IOException {
        return stream.readNBytes(buffer, 0, 6);
    }

    /**
     * Returns null when the text cannot use a boring layout, for example when it contains a line
     * break; fallback line spacing is on.
     */
    public static BoringLayout.Metrics measureBoringText(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int outerWidth, final Layout.Alignment alignment, final BoringLayout.Metrics metrics, final boolean includePad, final TextUtils.TruncateAt truncateAt, final int ellipsizedWidth) {
        // Line spacing is fixed at multiplier 1.0 with 0.0 extra; the final true turns on fallback
        // line spacing, matching measureBoringText.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static byte[] readUpTo256KiB(final FileInputStream stream) throws IOException {
        // 262144 is 256 × 1024; the array is shorter when the stream ends first.
        return stream.readNBytes(262144);
    }

    /** Reads up to buf.length bytes (fewer only at the end of the stream); returns how many. */
    public static int readMagicBytes(java.io.InputStream in, byte[] buf) throws java.io.IOException {
        int read = 0;
        while (read < buf.length) {
            // A single read may return fewer bytes than asked, so the loop repeats until buf is
            // full or read reports -1.
            int n = in.read(buf, read, buf.length - read);
            if (n < 0) break;
            read += n;
        }
        return read;
    }
}
