/*
 * Captures the arguments of one MotionExpiry.render call so the call can run later as a
 * two-argument function; invoke takes the Composer from its first argument, ignores the second,
 * and replays the call with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedSizeLambda implements Function2 {
    public final UiModifier modifier;
    public final long color;
    public final float radius;
    public final long borderColor;
    public final boolean enabled;
    public final float elevation;
    public final short shape;

    public AnimatedSizeLambda(UiModifier modifier, long color, float radius, long borderColor, int enabled, float elevation, int shape) {
        this.modifier = modifier;
        this.color = color;
        this.radius = radius;
        this.borderColor = borderColor;
        this.enabled = enabled != 0;
        this.elevation = elevation;
        this.shape = (short) shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored shape value, with its lowest bit forced on, passes through
        // ResultUtils.updateChangedFlags and becomes the flag argument of render; enabled goes
        // back to 1 or 0.
        int changedFlags = ResultUtils.updateChangedFlags(this.shape | 1);
        MotionExpiry.render(this.modifier, this.color, this.radius, this.borderColor, this.enabled ? 1 : 0, this.elevation, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
