package unnamed;

/** Stands in for Compose's composition inspection result (compile-only: what the decompiled code calls; nothing runs it). */
public class InspectionResult {
}
