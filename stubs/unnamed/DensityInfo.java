package unnamed;

/** Stands in for Compose's Density (compile-only: what the decompiled code calls; nothing runs it). */
public class DensityInfo {
}
