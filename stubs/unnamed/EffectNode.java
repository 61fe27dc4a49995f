package unnamed;

/** Stands in for a Modifier.Node with effects to release (compile-only: what the decompiled code calls; nothing runs it). */
public class EffectNode extends KeyEventNode {
    public Object owner;
    public void release() { }
}
