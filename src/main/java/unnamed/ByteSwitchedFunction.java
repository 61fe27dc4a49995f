package unnamed;

import kotlin.Unit;

/**
 * The mode byte picks one of three layout bodies, and each one wraps the call to next. Modes 0 and
 * 1 differ only in the starting modifier; any other value uses the plain companion modifier with
 * no alignment.
 */
public final class ByteSwitchedFunction implements bj0 {
    public final byte mode;
    public final bj0 next;

    public ByteSwitchedFunction(bj0 next, byte mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final Object g(Object o, Object changed) {
        byte mode = this.mode;
        h71 companion = h71.a;
        Unit unit = Unit.INSTANCE;
        fn0 callback = wx0.X;
        bj0 next = this.next;
        switch (mode) {
            case 0: {
                uj0 composer = (uj0) o;
                int intValue = ((Number) changed).intValue();
                // The low bit of changed and whether its low two bits equal 2 decide, through R,
                // whether this body runs; otherwise U() is called.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    k71 m = rt0.u(companion, g4.b);
                    dh bias = e3.t;
                    k71 aligned = m.c(new xm0(bias));
                    g61 measurePolicy = vj.c(e3.h, false);
                    int i = yl.I(composer);
                    lj1 locals = composer.l();
                    k71 materialized = jl.F(composer, aligned);
                    ix.c.getClass();
                    composer.c0();
                    // When S is set, the node is created through callback; otherwise m0() is
                    // called. The setter calls that follow then run against that node.
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    qw setHash = e3.F;
                    // The hash from yl.I is written again only when S is set or the stored value
                    // differs from it.
                    if (composer.S || !rt0.i(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    // next is called inside the node before p(true) closes it, so the content
                    // becomes this node's child.
                    next.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                uj0 composer = (uj0) o;
                int intValue = ((Number) changed).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    k71 m = rt0.u(new my0(1.0f, false), g4.c);
                    dh bias = e3.t;
                    k71 aligned = m.c(new xm0(bias));
                    g61 measurePolicy = vj.c(e3.h, false);
                    int i = yl.I(composer);
                    lj1 locals = composer.l();
                    k71 materialized = jl.F(composer, aligned);
                    ix.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    qw setHash = e3.F;
                    if (composer.S || !rt0.i(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    next.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                uj0 composer = (uj0) o;
                int intValue = ((Number) changed).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    g61 measurePolicy = vj.c(e3.h, false);
                    int i = yl.I(composer);
                    lj1 locals = composer.l();
                    k71 materialized = jl.F(composer, companion);
                    ix.c.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(callback);
                    } else {
                        composer.m0();
                    }
                    tr1.z(e3.E, composer, measurePolicy);
                    tr1.z(e3.D, composer, locals);
                    qw setHash = e3.F;
                    if (composer.S || !rt0.i(composer.O(), i)) {
                        xc0.r(i, composer, i, setHash);
                    }
                    tr1.z(e3.C, composer, materialized);
                    next.g(composer, 0);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
