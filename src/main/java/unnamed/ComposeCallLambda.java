/*
 * Function2 that, given a Composer, calls renderSurface with the five captured values, the flags
 * byte and a key from resolveKey, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeCallLambda implements Function2 {
   public final boolean enabled;
   public final Function1 content;
   public final UiModifier modifier;
   public final boolean checked;
   public final ShapeSpec shape;
   public final byte flags;

   public ComposeCallLambda(boolean enabled, Function1 content, UiModifier modifier, boolean checked, ShapeSpec shape, int changed, int flags) {
      this.enabled = enabled;
      this.content = content;
      this.modifier = modifier;
      this.checked = checked;
      this.shape = shape;
      // Only the low 8 bits of flags are kept, and changed is not stored at all.
      this.flags = (byte) flags;
   }

   @Override
   public final Object invoke(Object input, Object extra) {
      Composer composer = (Composer) input;
      ((Integer) extra).getClass();
      // extra must be an Integer or the cast just before this throws, but its value is unused; the
      // key passed on comes from resolveKey instead.
      int key = ResultUtils.resolveKey(49);
      ArgumentChecks.renderSurface(enabled, content, modifier, checked, shape, composer, key, flags);
      return Unit.INSTANCE;
   }
}
