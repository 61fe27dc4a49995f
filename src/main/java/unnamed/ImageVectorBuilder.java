/*
 * Collects the parts of a vector image and turns them into one ImageVector, once. Paths are added
 * to the group on top of groupStack, whose first entry is rootGroup. build folds each nested group
 * into its parent until only the root is left, wraps the root with the stored name, sizes,
 * viewport and tint, and marks the builder as used; after that, both addPath and build call
 * ErrorReporter.illegalState.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    public final boolean autoMirror;
    public final float defaultHeight;
    public final float defaultWidth;
    public boolean isBuilt;
    public final String name;
    public final ArrayList groupStack;
    public final long tintColor;
    public final int tintBlendMode;
    public final GroupParams rootGroup;
    public final float viewportHeight;
    public final float viewportWidth;

    public ImageVectorBuilder(String name, float viewportWidth, float viewportHeight, float defaultWidth, float defaultHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default.
        long tintColorValue = (defaultsMask & 32) != 0 ? ColorValue.DEFAULT_TINT : tintColor;
        // For example a mask of 33 (bits 1 and 32) gives an empty name and
        // ColorValue.DEFAULT_TINT, bit 64 sets blend mode 5 and bit 128 turns autoMirror off; the
        // sizes and viewport are never replaced.
        String nameValue = (defaultsMask & 1) != 0 ? "" : name;
        int tintBlendModeValue = (defaultsMask & 64) != 0 ? 5 : tintBlendMode;
        boolean autoMirrorValue = (defaultsMask & 128) != 0 ? false : autoMirror;

        this.name = nameValue;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.tintColor = tintColorValue;
        this.tintBlendMode = tintBlendModeValue;
        this.autoMirror = autoMirrorValue;
        ArrayList arrayList = new ArrayList();
        this.groupStack = arrayList;
        // The root group uses its own defaults mask of 1023 and is pushed as the stack's first
        // entry, so addPath has a top entry to write to from the start.
        GroupParams rootGroup = new GroupParams(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = rootGroup;
        arrayList.add(rootGroup);
    }

    /**
     * Appends a path built from the given fill, stroke and stroke settings to the group at the top
     * of the stack, so it lands in the innermost open group.
     */
    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, SolidColor fill, SolidColor stroke, float strokeWidth, int strokeCap, int strokeJoin, float strokeMiter) {
        if (builder.isBuilt) {
            ErrorReporter.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ArrayList stack = builder.groupStack;
        ((GroupParams) stack.get(stack.size() - 1)).children.add(new VectorPath("", pathData, 0, fill, 1.0f, stroke, 1.0f, strokeWidth, strokeCap, strokeJoin, strokeMiter, 0.0f, 1.0f, 0.0f));
    }

    public final ImageVector build() {
        if (this.isBuilt) {
            ErrorReporter.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (true) {
            ArrayList arrayList = this.groupStack;
            // Each pass pops the top group, freezes it as a VectorGroup and adds it to the
            // children of the group below; a stack of root, A, B takes two passes, B into A, then
            // A into root.
            if (arrayList.size() > 1) {
                if (this.isBuilt) {
                    ErrorReporter.illegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                }
                GroupParams group = (GroupParams) arrayList.remove(arrayList.size() - 1);
                ((GroupParams) arrayList.get(arrayList.size() - 1)).children.add(new VectorGroup(group.name, group.rotate, group.pivotX, group.pivotY, group.scaleX, group.scaleY, group.translationX, group.translationY, group.clipPathData, group.children));
            } else {
                GroupParams root = this.rootGroup;
                VectorGroup rootNode = new VectorGroup(root.name, root.rotate, root.pivotX, root.pivotY, root.scaleX, root.scaleY, root.translationX, root.translationY, root.clipPathData, root.children);
                int blendMode = this.tintBlendMode;
                boolean mirror = this.autoMirror;
                String vectorName = this.name;
                float vpWidth = this.viewportWidth;
                float vpHeight = this.viewportHeight;
                float width = this.defaultWidth;
                float height = this.defaultHeight;
                long tint = this.tintColor;
                ImageVector imageVector = new ImageVector(vectorName, vpWidth, vpHeight, width, height, rootNode, tint, blendMode, mirror);
                // Set only after the ImageVector exists; any later build or addPath call then hits
                // the single-use check.
                this.isBuilt = true;
                return imageVector;
            }
        }
    }
}
