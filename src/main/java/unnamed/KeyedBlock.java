/*
 * A composable lambda whose variant byte chooses one of two bodies, both of which provide a color
 * and a text style to inner content. Variant 0 takes the body style from the current type scale
 * and wraps a content state and three-argument content in a LabelBlock; any other variant uses the
 * style and two-argument content passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public final class KeyedBlock implements Function2 {
    public final byte variant;
    public final long color;
    public final Object payload;
    public final FunctionBase content;

    public KeyedBlock(long color, Object payload, FunctionBase content, byte variant) {
        this.variant = variant;
        this.color = color;
        this.payload = payload;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        FunctionBase content = this.content;
        Object payload = this.payload;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When composer.R returns false, nothing is emitted and the group is skipped to
                // its end; its arguments are the low bit of changed and whether changed's low two
                // bits differ from 2.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextLayoutParams textLayoutParams = ((TypeScale) composer.consume(LocalTypeScale.LOCAL)).bodyStyle;
                    TextStyleProvider.provide(this.color, textLayoutParams, ComposableLambdas.remember(417635459, new LabelBlock((ContentState) payload, (Function3) content, (byte) 0), composer), composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    TextStyleProvider.provide(this.color, (TextLayoutParams) payload, (Function2) content, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
