/*
 * Wraps a finished measurement: a fixed width and height, alignment lines, rulers and a placement
 * block. The getters return the stored values unchanged, and placement is deferred until
 * placeChildren runs the stored block.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CacheSpec implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulers;
    public final Function1 placementBlock;
    public final CacheCallbacks owner;

    public CacheSpec(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock, CacheCallbacks owner) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.rulers = rulers;
        this.placementBlock = placementBlock;
        this.owner = owner;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The scope is read from the owner when placement runs, not when this object is built, so
        // the block sees whatever scope the owner holds at that time.
        DensityAdapter densityAdapter = this.owner.scope;
        this.placementBlock.invoke(densityAdapter);
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Function1 getRulers() {
        return this.rulers;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
