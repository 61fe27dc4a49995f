/*
 * Rescales each line's font metrics so that ascent to descent spans the requested line height,
 * rounded up.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ScaledLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public ScaledLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        if (i5 <= 0) {
            return;
        }
        int ceil = (int) (float) Math.ceil(this.lineHeight);
        // Descent keeps its share of the height; e.g. ascent -30, descent 10, lineHeight 50.2
        // gives 51, descent ceil(12.75)=13, ascent -38.
        int ceil2 = (int) Math.ceil((double) fontMetricsInt.descent * (ceil * 1.0f / i5));
        fontMetricsInt.descent = ceil2;
        fontMetricsInt.ascent = ceil2 - ceil;
    }
}
