/*
 * Restartable composable wrapper that stores the twelve arguments of IconButtons.styledContent
 * together with its changed and default flags, and on each call runs it again with the composer it
 * receives.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StyledContentLambda implements Function2 {
    public final Function2 $borderWidthPx;
    public final TextLayoutParams $content;
    public final Function2 $contentColor;
    public final Function2 $shaderPainter;
    public final Function0 $shape;
    public final ComposableLambda $tint;
    public final UiModifier $weight;
    public final long $maxWidthPx;
    public final long $maxHeightPx;
    public final long $animationProgress;
    public final long $cornerRadiusPx;
    public final AlignmentHolder $width;
    public final int $$changed1;
    public final short $$default;

    public StyledContentLambda(Function0 shape, ComposableLambda tint, UiModifier weight, Function2 shaderPainter, Function2 contentColor, Function2 borderWidthPx, TextLayoutParams content, long maxWidthPx, long maxHeightPx, long animationProgress, long cornerRadiusPx, AlignmentHolder width, int changed, int defaults) {
        this.$shape = shape;
        this.$tint = tint;
        this.$weight = weight;
        this.$shaderPainter = shaderPainter;
        this.$contentColor = contentColor;
        this.$borderWidthPx = borderWidthPx;
        this.$content = content;
        this.$maxWidthPx = maxWidthPx;
        this.$maxHeightPx = maxHeightPx;
        this.$animationProgress = animationProgress;
        this.$cornerRadiusPx = cornerRadiusPx;
        this.$width = width;
        this.$$changed1 = changed;
        // Only the low 16 bits of defaults are kept, so a defaults value of 0x10003 is stored as
        // 3.
        this.$$default = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast and null-checked. The stored changed flags, with the
        // lowest bit set, go through ResultUtils.updateChangedFlags instead.
        IconButtons.styledContent(this.$shape, this.$tint, this.$weight, this.$shaderPainter, this.$contentColor, this.$borderWidthPx, this.$content, this.$maxWidthPx, this.$maxHeightPx, this.$animationProgress, this.$cornerRadiusPx, this.$width, composer, ResultUtils.updateChangedFlags(this.$$changed1 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
