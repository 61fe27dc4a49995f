package unnamed;

/** Stands in for Compose's accessibility node info (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeInfo {
    public Object info;
}
