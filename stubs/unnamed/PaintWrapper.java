package unnamed;

/** Stands in for Compose's Paint (compile-only: what the decompiled code calls; nothing runs it). */
public class PaintWrapper {
    public Object blendMode;
    public Object colorFilter;
    public Object paint;
    public Object setBlendMode(int a0) { return null; }
    public Object setColorFilter(Object a0) { return null; }
    public Object setFilterQuality(int a0) { return null; }
    public Object setStrokeCap(int a0) { return null; }
    public Object setStrokeJoin(int a0) { return null; }
    public Object setStrokeWidth(float a0) { return null; }
    public Object setStyle(int a0) { return null; }
    public Object strokeCap() { return null; }
    public Object strokeJoin() { return null; }
}
