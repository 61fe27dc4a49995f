package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for ImageVector.Builder's GroupParams: a group being built and its children (bits of the mask take the defaults). */
public final class GroupParams {
    public final String name;
    public final float rotate;
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final float translationX;
    public final float translationY;
    public final List clipPathData;
    public final ArrayList children = new ArrayList();

    public GroupParams(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, int defaults) {
        // Bits 2, 4, 8, 64 and 128 go unread, so the passed value stays where Compose takes its
        // default of zero.
        this.name = (defaults & 1) != 0 ? "" : name;
        this.rotate = rotate;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = (defaults & 16) != 0 ? 1.0f : scaleX;
        this.scaleY = (defaults & 32) != 0 ? 1.0f : scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.clipPathData = (defaults & 256) != 0 ? new ArrayList() : clipPathData;
    }
}
