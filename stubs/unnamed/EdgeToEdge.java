package unnamed;

import android.graphics.Color;

/** Stands in for AndroidX's EdgeToEdge: the default scrims (a, b) and the implementation for this SDK (c). */
public final class EdgeToEdge {
    public static final int a = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static EdgeToEdgeApiBase c;

    private EdgeToEdge() {
    }
}
