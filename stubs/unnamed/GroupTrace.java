package unnamed;

/** Stands in for Compose's composition trace (compile-only: what the decompiled code calls; nothing runs it). */
public class GroupTrace {
    public java.util.List framesFor(Object a0) { return java.util.Collections.emptyList(); }
    public Object summary() { return null; }
}
