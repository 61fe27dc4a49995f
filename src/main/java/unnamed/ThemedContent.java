/*
 * Composable content function. When the composer reports that it must run, it wraps a
 * ThemedInnerContent built from elevation and shape into a composable lambda and passes it, with
 * interval and colors, to themedSurface. Otherwise it skips to the end of its group.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemedContent implements Function2 {
   public final long interval;
   public final TextLayoutParams colors;
   public final float elevation;
   public final ComposableLambda shape;
   public ThemedContent(long interval,  TextLayoutParams colors, float elevation, ComposableLambda shape) {
      this.interval = interval;
      this.colors = colors;
      this.elevation = elevation;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The low two bits of changed decide whether this call must run or may be skipped.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ComposableLambda content = ComposableLambdas.composableLambda(-1767363041, new ThemedInnerContent(this.elevation, this.shape), composer);
         ComparisonUtils.themedSurface(this.interval, this.colors, content, composer, 384);
      } else {
         composer.skipToGroupEnd();
      }

    return Unit.INSTANCE;
   }
}
