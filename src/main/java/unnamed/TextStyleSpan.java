/*
 * Text span that applies one paint change both when drawing and when measuring. Kind 0 sets font
 * feature settings from a String value; any other kind sets a Typeface value.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public TextStyleSpan(Object v, byte k) {
        this.kind = k;
        this.value = v;
    }

    @Override 
    public final void updateDrawState(TextPaint drawState) {
        switch (this.kind) {
            case 0:
                drawState.setFontFeatureSettings((String) this.value);
                return;
            default:
                drawState.setTypeface((Typeface) this.value);
                return;
        }
    }

    @Override 
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }
}
