package unnamed;

/** Stands in for Compose's TextUnitType (compile-only: what the decompiled code calls; nothing runs it). */
public class UnitType {
}
