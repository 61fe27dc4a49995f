/*
 * Stores every argument of one SwitchContent call in final fields so the call can be repeated
 * later with a fresh Composer. invoke takes the Composer and an Integer, ignores the Integer's
 * value, and forwards the stored fields in constructor order together with two recomputed flag
 * words.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    public final boolean enabled;
    public final UiModifier colors;
    public final Function0 shape;
    public final boolean checked;
    public final ComposableLambda border;
    public final TextLayoutParams interactionSource;
    public final TypeScale textStyle;
    public final Alignment contentAlignment;
    public final Arrangement arrangement;
    public final Padding contentPadding;
    public final float gap;
    public final Axis orientation;
    public final int $changed;
    public final int $default;

    /**
     * Arguments come in the order SwitchContent takes them and are only stored, so each field
     * keeps the value given at creation for every later invoke.
     */
    public ContentLambda(boolean z, UiModifier composerScope, Function0 valueSource, boolean z2, ComposableLambda modifierChain, TextLayoutParams textLayoutParams, TypeScale textStyle, Alignment alignment, Arrangement arrangement, Padding padding, float f, Axis orientation, int i, int i2) {
        this.enabled = z;
        this.colors = composerScope;
        this.shape = valueSource;
        this.checked = z2;
        this.border = modifierChain;
        this.interactionSource = textLayoutParams;
        this.textStyle = textStyle;
        this.contentAlignment = alignment;
        this.arrangement = arrangement;
        this.contentPadding = padding;
        this.gap = f;
        this.orientation = orientation;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the Integer is unboxed but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored $changed is forced on before it goes through
        // ResultUtils.updateChangedFlags, while $default passes through the same helper without
        // that bit added.
        int updateChangedFlags = ResultUtils.updateChangedFlags(this.$changed | 1);
        int updateChangedFlags2 = ResultUtils.updateChangedFlags(this.$default);
        SwitchContentKt.SwitchContent(this.enabled, this.colors, this.shape, this.checked, this.border, this.interactionSource, this.textStyle, this.contentAlignment, this.arrangement, this.contentPadding, this.gap, this.orientation, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
