package unnamed;

/** Stands in for the result of a composition inspection: the groups' path and the composer's id (compile-only: what the decompiled code calls; nothing runs it). */
public class InspectionResult {
    public InspectionResult(java.util.List path, int composerId) {
    }
}
