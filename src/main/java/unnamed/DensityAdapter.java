/*
 * Density source backed by an a41 node for kind 0 or by a p6 for any other kind. b, c, e and n
 * read density values, layout direction and an int straight from that source. For kind 0, a(line)
 * resolves a float for line by walking from the source node up through its E0 parents. It returns
 * the first non-NaN value found, or NaN when there is none. Other kinds fall back to the ek1
 * implementation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;

public final class DensityAdapter extends ek1 {
    public final byte kind;
    public final Object source;

    public DensityAdapter(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public float a(cn0 line) {
        switch (kind) {
            case 0: {
                Function2 override = line.a;
                if (override != null) {
                    // A non-null line.a function overrides the whole lookup; it is called with
                    // this adapter and NaN.
                    return ((Number) override.invoke(this, Float.NaN)).floatValue();
                }
                a41 origin = (a41) source;
                if (origin.t) {
                    // When origin.t is set, the walk is skipped and NaN is returned.
                    return Float.NaN;
                }
                // The current node is held in an ObjectRef so that the same reference can be
                // handed to the mf reader below.
                Ref.ObjectRef cursor = new Ref.ObjectRef();
                cursor.element = origin;
                while (true) {
                    zs1 values = ((a41) cursor.element).v;
                    float value;
                    int index;
                    // values.c is searched for line, and the float at the same index of values.d
                    // is taken. A missing key and a stored NaN both count as not found.
                    if (values != null && (index = ArraysKt.indexOf((cn0[]) values.c, line)) >= 0) {
                        value = ((float[]) values.d)[index];
                    } else {
                        value = Float.NaN;
                    }
                    if (!Float.isNaN(value)) {
                        ((a41) cursor.element).p0(origin.z0(), line);
                        // Before returning, p0 is called on the found node with origin.z0() and
                        // line. The result comes from line.a with the value and both nodes' w0().
                        return line.a(value, ((a41) cursor.element).w0(), origin.w0());
                    }
                    a41 node = (a41) cursor.element;
                    Function2 block = node.m;
                    if (block != null) {
                        Function1 filter = node.n;
                        // A node with block m gets a second chance only when its filter n accepts
                        // line. The hk1 for line is created once per node and cached in that
                        // node's p.
                        if (filter != null && (Boolean) filter.invoke(line)) {
                            a41 current = (a41) cursor.element;
                            r91 cache = current.p;
                            if (cache == null) {
                                long[] emptyKeys = ru1.a;
                                cache = new r91();
                                current.p = cache;
                            }
                            Object o = cache.g(line);
                            if (o == null) {
                                o = new hk1(current.D0(), current, line);
                                cache.m(line, o);
                            }
                            hk1 key = (hk1) o;
                            key.f = current.D0();
                            bh1 owner = origin.z0().s;
                            if (owner != null) {
                                eh1 snapshotObserver = ((p6) owner).getSnapshotObserver();
                                if (snapshotObserver != null) {
                                    mf reader = new mf(block, cursor, line, (byte) 13);
                                    // The reader runs through the snapshot observer only when both
                                    // an owner and an observer exist; either way, the values are
                                    // read again afterwards.
                                    snapshotObserver.a.c(key, a41.y, reader);
                                }
                            }
                            ((a41) cursor.element).p0(origin.z0(), line);
                            zs1 updatedValues = ((a41) cursor.element).v;
                            int updatedIndex;
                            float updated;
                            if (updatedValues != null && (updatedIndex = ArraysKt.indexOf((cn0[]) updatedValues.c, line)) >= 0) {
                                updated = ((float[]) updatedValues.d)[updatedIndex];
                            } else {
                                updated = Float.NaN;
                            }
                            if (!Float.isNaN(updated)) {
                                return line.a(updated, ((a41) cursor.element).w0(), origin.w0());
                            }
                        }
                    }
                    a41 parent = ((a41) cursor.element).E0();
                    // Reaching a node with no parent ends the walk with NaN, after the same p0
                    // call.
                    if (parent == null) {
                        ((a41) cursor.element).p0(origin.z0(), line);
                        return Float.NaN;
                    }
                    cursor.element = parent;
                }
            }
            default:
                return super.a(line);
        }
    }

    @Override
    public final float b() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((a41) source).b();
            default:
                // Other kinds read density from the p6, so source must be a p6 for them.
                return ((p6) source).getDensity().b();
        }
    }

    @Override
    public final Frame c() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((a41) source).getLayoutDirection();
            default:
                return ((p6) source).getLayoutDirection_2();
        }
    }

    @Override
    public final int e() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((a41) source).h0();
            default:
                return ((p6) source).getRoot().L.p.f;
        }
    }

    @Override
    public final float n() {
        byte kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((a41) source).n();
            default:
                return ((p6) source).getDensity().n();
        }
    }
}
