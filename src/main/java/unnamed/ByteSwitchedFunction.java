/*
 * Composable content function that either runs one sequence of composer calls or skips it. When
 * composer.R allows, it calls c0, then k or m0, then the three tr1.z setters with BoxLayout's
 * policy for Keys.h, the composer's locals and a materialized modifier; next runs as the content,
 * and p(true) follows. When composer.R refuses, only composer.U runs and next is never called.
 * Mode picks the starting modifier: 0 uses the companion with g4.b and Keys.t alignment, 1 uses a
 * full FillModifier with g4.c and the same alignment, and any other mode uses the bare companion.
 * Every path returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ByteSwitchedFunction implements Function2 {
    public final byte mode;
    public final Function2 next;

    public ByteSwitchedFunction(Function2 next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        byte mode = this.mode;
        ModifierCompanion companion = ModifierCompanion.a;
        Unit unit = Unit.INSTANCE;
        Function0 callback = LayoutNode.X;
        Function2 next = this.next;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o;
                // changed is a bit mask. Its low bit and whether its low two bits equal 2 become
                // the two arguments to composer.R; for example, 2 gives 0 and false, and 3 gives 1
                // and true.
                int intValue = ((Number) changed).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    UiModifier m = Intrinsics.u(companion, g4.b);
                    HorizontalAlignment bias = Keys.t;
                    UiModifier aligned = m.c(new xm0(bias));
                    BoxPolicy measurePolicy = BoxLayout.c(Keys.h, false);
                    // i is read from the composer before the setters run and is compared against
                    // composer.O() below.
                    int i = yl.I(composer);
                    LocalMap locals = composer.l();
                    UiModifier materialized = ComposeUtils.F(composer, aligned);
                    ix.c.getClass();
                    composer.c0();
                    // composer.S selects between the two start calls: k receives the LayoutNode.X
                    // callback when S is set, and m0 runs otherwise.
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    NodeSetter setHash = Keys.F;
                    // The i value is written through Keys.F only when S is set or the value from
                    // O() differs from i, so an unchanged value is left alone.
                    if (composer.S || !Intrinsics.areEqual(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    // next always receives 0 as its changed mask, and p(true) runs only after next
                    // returns.
                    next.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) o;
                int intValue = ((Number) changed).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Same steps as mode 0; only the starting modifier differs, a FillModifier
                    // built with 1.0f and false and combined with g4.c.
                    UiModifier m = Intrinsics.u(new FillModifier(1.0f, false), g4.c);
                    HorizontalAlignment bias = Keys.t;
                    UiModifier aligned = m.c(new xm0(bias));
                    BoxPolicy measurePolicy = BoxLayout.c(Keys.h, false);
                    int i = yl.I(composer);
                    LocalMap locals = composer.l();
                    UiModifier materialized = ComposeUtils.F(composer, aligned);
                    ix.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    NodeSetter setHash = Keys.F;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    next.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Modes other than 0 and 1 skip both the g4 modifier and the alignment, passing the
            // plain companion to ComposeUtils.F.
            default: {
                Composer composer = (Composer) o;
                int intValue = ((Number) changed).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    BoxPolicy measurePolicy = BoxLayout.c(Keys.h, false);
                    int i = yl.I(composer);
                    LocalMap locals = composer.l();
                    UiModifier materialized = ComposeUtils.F(composer, companion);
                    ix.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    NodeSetter setHash = Keys.F;
                    if (composer.S || !Intrinsics.areEqual(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    next.invoke(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
