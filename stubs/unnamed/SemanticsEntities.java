package unnamed;

/** Stands in for Compose's SemanticsConfiguration (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsEntities {
    public SemanticsPropertyMap properties;
}
