/*
 * Captures the arguments of a render call so it can be run again with a composer, forwarding every
 * captured value unchanged to Composables.render.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final UiModifier $alignment;
    public final ComposableLambda $content;
    public final long $contentColor;
    public final FontFamily $fontFamily;
    public final long $fontSize;
    public final TextLayoutParams $modifier;
    public final TextLayoutParams $style;
    public final Function0 $text;
    public final float $weightPct;

    /**
     * The arguments are stored in the same order render expects them, with the changed and default
     * masks kept as given.
     */
    public ComposableLambda2(Function0 valueSource, TextLayoutParams modifier, float weightPct, UiModifier composerScope, FontFamily fontFamily, long fontSize, long contentColor, TextLayoutParams layoutParams, ComposableLambda modifierChain, int changed, int defaultFlags) {
        this.$text = valueSource;
        this.$modifier = modifier;
        this.$weightPct = weightPct;
        this.$alignment = composerScope;
        this.$fontFamily = fontFamily;
        this.$fontSize = fontSize;
        this.$contentColor = contentColor;
        this.$style = layoutParams;
        this.$content = modifierChain;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Sets the lowest bit of the changed mask before updating it, while the default mask is
        // updated as captured; the composer argument must be a SlotComposer.
        Composables.render(this.$text, this.$modifier, this.$weightPct, this.$alignment, this.$fontFamily, this.$fontSize, this.$contentColor, this.$style, this.$content, (SlotComposer) composer, ResultUtils.updateChangedFlags(this.$$changed | 1), ResultUtils.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
