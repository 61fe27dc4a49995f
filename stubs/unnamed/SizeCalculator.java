package unnamed;

/** Stands in for Compose's size capture (compile-only: what the decompiled code calls; nothing runs it). */
public class SizeCalculator {
    public long compute(SizeInput input) { return 0L; }
}
