/*
 * Composable lambda that keeps a content painter, a wave painter, a vignette, layout parameters
 * and two long sizes, and on each call passes them with the received composer to
 * ContentLayout.render. When the changed-flag test fails, it skips the group instead.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda2 implements Function2 {
    public final long $borderWidthPx;
    public final Function2 $content;
    public final long $cornerRadiusPx;
    public final TextLayoutParams $shapeData;
    public final Function2 $vignette;
    public final ComposableLambda $wavePainter;

    public ContentLambda2(Function2 content, ComposableLambda wavePainter, Function2 vignette, TextLayoutParams shapeData, long borderWidthPx, long cornerRadiusPx) {
        this.$content = content;
        this.$wavePainter = wavePainter;
        this.$vignette = vignette;
        this.$shapeData = shapeData;
        this.$borderWidthPx = borderWidthPx;
        this.$cornerRadiusPx = cornerRadiusPx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The test gets the low bit of the changed flags and whether the low two bits differ from
        // 2; changed = 2, for example, passes 0 and false.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            composer.Z(-168976609);
            long cornerRadiusPx = this.$cornerRadiusPx;
            ContentLayout.render(this.$wavePainter, this.$content, this.$vignette, this.$shapeData, this.$borderWidthPx, cornerRadiusPx, composer, 0);
            composer.p(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
