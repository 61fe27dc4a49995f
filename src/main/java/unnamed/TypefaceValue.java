/*
 * Holder that returns a Typeface through getValue; valid is always true because the only
 * constructor sets it.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceValue implements ValueState {
    public final Object typeface;
    public final boolean valid;

    public TypefaceValue(Typeface typeface) {
        this.typeface = typeface;
        this.valid = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }

}
