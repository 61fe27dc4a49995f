package unnamed;

/** Stands in for Compose's AndroidPaint (compile-only: what the decompiled code calls; nothing runs it). */
public class PaintWrapper {
    public int blendMode;
    public ColorTint colorFilter;
    public android.graphics.Paint paint = new android.graphics.Paint();
    public void setBlendMode(int a0) { blendMode = a0; }
    public void setColorFilter(ColorTint a0) { colorFilter = a0; }
    /**
     * Filter quality, stroke cap, join and style are dropped here, and the getters below give 0;
     * AndroidPaint applies each to its Paint.
     */
    public void setFilterQuality(int a0) { }
    public void setStrokeCap(int a0) { }
    public void setStrokeJoin(int a0) { }
    public void setStrokeWidth(float a0) { paint.setStrokeWidth(a0); }
    public void setStyle(int a0) { }
    public int strokeCap() { return 0; }
    public int strokeJoin() { return 0; }
}
