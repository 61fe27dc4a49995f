/*
 * Collects static helpers shared by text editing, layout, semantics and state-snapshot code. Text
 * ranges and 2D offsets travel as single longs, with the first value in the high 32 bits and the
 * second in the low 32, so packRange, coerceRange, lerpShape and updateDragSelection all split and
 * rebuild values the same way. Grapheme stepping prefers the emoji helper, which
 * getEmojiCompatOrNull returns only once it is loaded, and falls back to a BreakIterator
 * otherwise. detachSnapshot, setSnapshotState and runInSnapshot work on the snapshot from
 * currentSnapshot, and each must undo the observer or snapshot change it makes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import dev.fox.opencode.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.attribute.FileTime;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import org.tukaani.xz.XZInputStream;

public abstract class CommonUtils {
    /**
     * Packs [stripBegin] and [stripEnd] parameters into a single Long value.
     */
    public static final long packRange(int stripBegin, int stripEnd) {
        // The start goes into the high 32 bits and the end into the low 32, so packRange(3, 7)
        // gives 0x0000000300000007. Masking the end keeps its sign extension from overwriting the
        // start half. Negative values are first passed to Preconditions.fail.
        if (stripBegin < 0 || stripEnd < 0) {
            Preconditions.fail("start and end cannot be negative. [start: " + stripBegin + ", end: " + stripEnd + "]");
        }
        long packed = ((long) stripBegin << 32) | (((long) stripEnd) & 4294967295L);
        int stable = DebugFlags.stable;
        return packed;
    }


    public static final long coerceRange(int textLength, long packedRange) {
        int stable = DebugFlags.stable;
        // Unpacks both ends, clamps each into [0, textLength] and repacks only if something
        // changed, so an in-range value comes back as the same long. Example: textLength 5 and
        // range (2, 9) give packRange(2, 5), while range (1, 4) is returned unchanged. The start
        // is not forced below the end, so a reversed range stays reversed.
        int start = (int) (packedRange >> 32);
        if (start < 0) {
            start = 0;
        }
        if (start > textLength) {
            start = textLength;
        }
        int end = (int) (packedRange & 4294967295L);
        if (end < 0) {
            end = 0;
        }
        if (end > textLength) {
            end = textLength;
        }
        if (start == (int) (packedRange >> 32) && end == (int) (packedRange & 4294967295L)) {
            return packedRange;
        }
        return packRange(start, end);
    }

    public static final Rect2 boundsOf(KeyEventNode node, boolean trimVertical, boolean clipOutOfBounds) {
        // A node not attached to a layout node has no coordinates, so it yields Rect2.EMPTY. With
        // trimVertical false, the node coordinator measures bounds relative to the found
        // coordinator and clipOutOfBounds is passed through. With it true, the found coordinator's
        // own bounds are used and clipOutOfBounds has no effect.
        if (!node.layoutNode.isAttached) {
            return Rect2.EMPTY;
        }
        if (!trimVertical) {
            CoordinatorNode coordinator = ComparisonUtils.findCoordinator(node, 8);
            return ResultUtils.getNodeCoordinator(coordinator).boundsIn(coordinator, clipOutOfBounds);
        }
        return ComparisonUtils.findCoordinator(node, 8).toBounds();
    }

    public static final boolean rangeEquals(long first, long second) {
        // Two packed ranges are equal exactly when both start and end match, so one long
        // comparison covers both halves.
        return first == second;
    }


    public static final int nextGraphemeEnd(String text, int offset) {
        // Returns the offset just past the character cluster at offset. An emoji sequence takes
        // priority: a marking span at offset gives its end, and otherwise the scanner searches a
        // window from offset - 16 to offset + 16, clamped to the text, and reports through
        // EmojiEndCallback. Only when no emoji end is found does BreakIterator.following decide,
        // and it returns BreakIterator.DONE (-1) when offset is already at the last boundary.
        EmojiHelper emojiCompat = getEmojiCompatOrNull();
        Integer emojiEnd = null;
        if (emojiCompat != null) {
            if (emojiCompat.getLoadState() != 1) {
                ErrorReporter.report("Not initialized yet");
                return 0;
            }
            ArgumentChecks.checkNotNull(text, "charSequence cannot be null");
            EmojiScanner scanner = emojiCompat.helper.processor;
            int spanEnd = -1;
            if (offset >= 0 && offset < text.length()) {
                EmojiMarkSpan[] spans = (Object) text instanceof Spanned
                        ? ((Spanned) (Object) text).getSpans(offset, offset + 1, EmojiMarkSpan.class)
                        : null;
                if (spans != null && spans.length > 0) {
                    spanEnd = ((Spanned) (Object) text).getSpanEnd(spans[0]);
                } else {
                    spanEnd = ((EmojiEndCallback) scanner.process(text, Math.max(0, offset - 16),
                            Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true,
                            new EmojiEndCallback(offset))).end;
                }
            }
            // -1 means no emoji covers offset, which includes an offset outside the text, so the
            // BreakIterator path is used.
            if (spanEnd != -1) {
                emojiEnd = spanEnd;
            }
        }
        if (emojiEnd != null) {
            return emojiEnd;
        }
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        return iterator.following(offset);
    }

    public static final int previousGraphemeStart(String text, int offset) {
        EmojiHelper emojiCompat = getEmojiCompatOrNull();
        Integer emojiStart = null;
        if (emojiCompat != null) {
            // Looks one character back, clamped at index 0, because the cluster to step over ends
            // just before offset. An emoji start of -1 means none, and BreakIterator.preceding
            // then gives the previous boundary, or DONE (-1) when offset is at the start.
            Integer candidate = emojiCompat.getEmojiStart(text, Math.max(0, offset - 1));
            if (candidate.intValue() != -1) {
                emojiStart = candidate;
            }
        }

        if (emojiStart != null) {
            return emojiStart;
        }
        BreakIterator iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text);
        return iterator.preceding(offset);
    }

    public static final TreeLifecycleOwner findLifecycleOwner(View view) {
        View current = view;
        // Walks from the view up through its parents and returns the first TreeLifecycleOwner
        // stored under the view_tree_lifecycle_owner tag. The walk ends with null at the root, or
        // when a parent is not a View.
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
            TreeLifecycleOwner owner = tag instanceof TreeLifecycleOwner ? (TreeLifecycleOwner) tag : (TreeLifecycleOwner) null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewUtils.getParent(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static StateSnapshot currentSnapshot() {
        // Returns whatever SnapshotManager.current holds, which may be null; runInSnapshot treats
        // null as having no enclosing snapshot.
        return (StateSnapshot) SnapshotManager.current.get();
    }

    public static final EmojiHelper getEmojiCompatOrNull() {
        // Returns the helper only when it is configured and its load state is 1, so callers can
        // read null as "use non-emoji handling".
        if (EmojiHelper.isConfigured()) {
            EmojiHelper instance = EmojiHelper.get();
            if (instance.getLoadState() == 1) {
                return instance;
            }
        }
        return null;
    }

    public static final void remeasureNode(LayoutNodeHolder node) {
        ComparisonUtils.requireLayoutNode(node).requestRemeasure();
    }

    public static final ShaderStop lerpShape(ShaderStop start, ShaderStop stop, float fraction) {
        // Interpolates color, offset and blur radius with the same fraction. The offset long holds
        // x as float bits in the high 32 and y in the low 32, so each half is decoded,
        // interpolated and re-encoded. For fraction 0.5 from (0, 0) to (10, 4), the offset becomes
        // (5, 2).
        Object companion = ShaderStop.Companion;
        long lerp = ColorMath.lerpColor(fraction, start.color, stop.color);
        long startOff = start.offset;
        long stopOff = stop.offset;
        float sx = Float.intBitsToFloat((int) (startOff >> 32));
        float ex = Float.intBitsToFloat((int) (stopOff >> 32));
        float lerpedX = ComparisonUtils.lerp(sx, ex, fraction);
        float sy = Float.intBitsToFloat((int) (startOff & 4294967295L));
        float ey = Float.intBitsToFloat((int) (stopOff & 4294967295L));
        float lerpedY = ComparisonUtils.lerp(sy, ey, fraction);
        long packedOffset = (long) Float.floatToRawIntBits(lerpedX) << 32 | Float.floatToRawIntBits(lerpedY) & 4294967295L;
        float lerpedRadius = ComparisonUtils.lerp(start.blurRadius, stop.blurRadius, fraction);
        return new ShaderStop(lerpedRadius, lerp, packedOffset);
    }

    public static StateSnapshot detachSnapshot(StateSnapshot snapshot) {
        // A NestedSnapshot or ReadOnlySnapshot whose ownerId matches ContentRenderer.currentId()
        // is reused in place with its read observer cleared. Any other snapshot gets a fresh child
        // from SnapshotManager.makeChild with no observer, which is entered and returned.
        // setSnapshotState handles both outcomes by comparing the two snapshots.
        if (snapshot instanceof NestedSnapshot && ((NestedSnapshot) snapshot).ownerId == ContentRenderer.currentId()) {
            ((NestedSnapshot) snapshot).readObserver = null;
            return snapshot;
        }
        if (snapshot instanceof ReadOnlySnapshot && ((ReadOnlySnapshot) snapshot).ownerId == ContentRenderer.currentId()) {
            ((ReadOnlySnapshot) snapshot).readObserver = null;
            return snapshot;
        }
        StateSnapshot child = SnapshotManager.makeChild(snapshot, null, false);
        child.enter();
        return child;
    }

    /**
     * Measures children at [start],[end) indexes: unweighted children first, then the remaining
     * main-axis space is shared among weighted children according to weight/sum(weights).
     *
     * ([start],[end)) is a half-open range... start is inclusive, end is exclusive.
     */
    public static RowColumnResult measureWeightedChildren(FlowMeasurer $this$measureWeightedChildren, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int mainAxisAlignmentSpacing, MainAxisArrangement mainAxisArrangement, List<? extends MeasurableItem> measurables, PlacedItem[] placeables, int start, int end, int[] outSizes, int flags) {
        // 1. 计算固定尺寸子项并汇总权重总和
        long spacing = (long) mainAxisAlignmentSpacing;
        // Child sizes are indexed relative to start, so childSizes[0] belongs to
        // measurables[start].
        int size = end - start;
        int[] childSizes = new int[size];
        int crossAxisSize = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0f;
        // Weighted children are only counted here. Unweighted ones are measured now, or reuse a
        // placeable already in placeables, with a main-axis limit equal to the space not yet used;
        // that limit stays unbounded when mainAxisMax is Integer.MAX_VALUE.
        for (int index = start; index < end; index++) {
            MeasurableItem measurable = measurables.get(index);
            float weight = ViewUtils.weight(ViewUtils.layoutData(measurable));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                int remaining = mainAxisMax - fixedSpace;
                PlacedItem placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    placeable = measurable.measure($this$measureWeightedChildren.createConstraints(0, maxSize, crossAxisMax, false));
                }
                int mainSize = $this$measureWeightedChildren.mainAxisSize(placeable);
                int crossSize = $this$measureWeightedChildren.crossAxisSize(placeable);
                childSizes[index - start] = mainSize;
                int available = remaining - mainSize;
                if (available < 0) {
                    available = 0;
                }
                // The gap after each fixed child shrinks to whatever space remains, so spacing
                // alone never pushes fixedSpace past mainAxisMax.
                lastSpacing = Math.min(mainAxisAlignmentSpacing, available);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSize = Math.max(crossAxisSize, crossSize);
                placeables[index] = placeable;
            }
        }

        int weightedSpace;
        // Without weighted children, the gap counted after the last fixed child is taken back out.
        if (weightedCount == 0) {
            // no spacing after the last child
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Weighted children share what remains of mainAxisMax, or of mainAxisMin when the max
            // is unbounded, after fixed sizes and the gaps between weighted children. The result
            // is floored at 0.
            long totalSpacing = (weightedCount - 1) * spacing;
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            float weightUnitSpace = remainingToTarget / totalWeight;
            // Subtracting every rounded share leaves only the rounding remainder in
            // remainingToTarget; children with weight 0 subtract nothing.
            for (int index = start; index < end; index++) {
                remainingToTarget -= (long) Math.round(ViewUtils.weight(ViewUtils.layoutData(measurables.get(index))) * weightUnitSpace);
            }
            int weightedSize = 0;
            for (int index = start; index < end; index++) {
                // Every unweighted child received a placeable in the first loop, so a null entry
                // marks a weighted child.
                if (placeables[index] == null) {
                    MeasurableItem measurable = measurables.get(index);
                    WeightData data = ViewUtils.layoutData(measurable);
                    float weight = ViewUtils.weight(data);
                    if (!(weight > 0.0f)) {
                        Assertions.fail("All weights <= 0 should have placeables");
                    }
                    // spread the rounding remainder one pixel at a time
                    int signum = Long.signum(remainingToTarget);
                    // Example: a target of 100 with three weights of 1 gives shares of 33 each and
                    // a remainder of 1. The first weighted child gets 34 and the others 33,
                    // totalling 100. A negative remainder takes pixels away in the same way.
                    int childSize = Math.round(weight * weightUnitSpace) + signum;
                    remainingToTarget -= (long) signum;
                    int childMainAxisSize = Math.max(0, childSize);
                    // When fill is set, or the child has no layout data, the minimum equals the
                    // share, so the child must take all of it; otherwise the minimum is 0 and the
                    // child may be smaller.
                    PlacedItem placeable = measurable.measure($this$measureWeightedChildren.createConstraints(
                            (data != null ? data.fill : true) && childMainAxisSize != Integer.MAX_VALUE ? childMainAxisSize : 0,
                            childMainAxisSize, crossAxisMax, true));
                    int mainSize = $this$measureWeightedChildren.mainAxisSize(placeable);
                    int crossSize = $this$measureWeightedChildren.crossAxisSize(placeable);
                    childSizes[index - start] = mainSize;
                    weightedSize += mainSize;
                    crossAxisSize = Math.max(crossAxisSize, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The weighted total includes the gaps between weighted children and is clamped to [0,
            // mainAxisMax - fixedSpace].
            weightedSpace = (int) (weightedSize + totalSpacing);
            int maxWeightedSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > maxWeightedSpace) {
                weightedSpace = maxWeightedSpace;
            }
        }

        // The main size is at least mainAxisMin and the cross size at least crossAxisMin. arrange
        // then fills placementProgress from the child sizes using mainAxisArrangement, before
        // buildResult assembles the result for [start, end).
        int totalMainSize = weightedSpace + fixedSpace;
        int result = Math.max(totalMainSize < 0 ? 0 : totalMainSize, mainAxisMin);
        int crossResult = Math.max(crossAxisSize, Math.max(crossAxisMin, 0));
        int[] placementProgress = new int[size];
        $this$measureWeightedChildren.arrange(result, childSizes, placementProgress, mainAxisArrangement);
        return $this$measureWeightedChildren.buildResult(placeables, mainAxisArrangement, placementProgress, result, crossResult, outSizes, flags, start, end);
    }

    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        // Maps the whole content read-only through the descriptor. Closing the stream and
        // descriptor afterwards leaves the buffer usable, because a FileChannel mapping does not
        // depend on the channel staying open. A null descriptor, or any IOException including a
        // missing file, gives null.
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) return null;

            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel chan = fis.getChannel();
                long len = chan.size();
                return chan.map(FileChannel.MapMode.READ_ONLY, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * For the start handle, finds the cursor rectangle at the selection start, converts it through
     * [localPosition] and passes it to [bounds] if [bounds] is still the active container.
     */
    public static void updateDragSelection(SelectionEventHandler $this$updateDragSelection, TextContext $receiver, TextLayoutHolder intermediateLayout, TextSelection2 localPosition, SelectionContainer bounds, boolean isStartHandle, OffsetMapper density) {
        if (isStartHandle) {
            // The selection start is mapped from original to transformed offsets before the layout
            // is queried.
            int offset = density.originalToTransformed(DebugFlags.start($this$updateDragSelection.selection));
            String defaultText = OffsetUtils.defaultText;
            Rect2 cursorRect;
            // Inside the text, the box of the character at offset is used, and at the end of
            // non-empty text the box of the last character. For empty text, the rectangle is 1
            // pixel wide and as tall as the low 32 bits of the measured default text size.
            if (offset < intermediateLayout.layout.params.text.length()) {
                cursorRect = intermediateLayout.boundingBox(offset);
            } else if (offset != 0) {
                offset--;
                cursorRect = intermediateLayout.boundingBox(offset);
            } else {
                long defaultSize = OffsetUtils.measureDefaultText((TextLayoutParams) $receiver.style, (DensityInfo) $receiver.density, (FontResolver) $receiver.fontResolver);
                PackedSize packedSize = new PackedSize(defaultSize);
                cursorRect = new Rect2(0.0F, 0.0F, 1.0F, (int) (packedSize.packed & 4294967295L));
            }

            float top = cursorRect.top;
            float left = cursorRect.left;
            // Only the top-left corner is converted to root coordinates. Width and height carry
            // over unchanged, so the handle rectangle keeps the cursor size at its new position.
            long converted = localPosition.toRootOffset((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
            float x = Float.intBitsToFloat((int) (converted >> 32));
            float y = Float.intBitsToFloat((int) (converted & 4294967295L));
            long xBits = Float.floatToRawIntBits(x);
            long pckOffset = Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
            float width = cursorRect.right - left;
            float height = cursorRect.bottom - top;
            long pckSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
            Rect2 handleRect = ExceptionUtils.rectOf(pckOffset, pckSize);

            // Bounds are reported only while this container is still the owner's active one, so a
            // container replaced during the drag gets no update.
            if (Intrinsics.areEqual((SelectionContainer) bounds.owner.active.get(), bounds)) {
                bounds.boundsListener.onBounds(handleRect);
            }
        }
    }

    // Runs the block with the given read observer added to the current snapshot.
    public static Object runInSnapshot(StateObserver block, Function0 $this$withoutReadObservation) {
        StateSnapshot snapshot;
        StateSnapshot previous = currentSnapshot();

        // When the current snapshot is a NestedSnapshot owned by ContentRenderer.currentId(), the
        // block runs in it directly. Its read observer is swapped for one
        // SnapshotManager.enterSnapshot builds from block and the previous observer, and both
        // observers are put back in finally even if the block throws.
        if (previous instanceof NestedSnapshot && ((NestedSnapshot) previous).ownerId == ContentRenderer.currentId()) {
            NestedSnapshot previousNested = (NestedSnapshot) previous;
            Function1 prevReadObserver = previousNested.readObserver;
            Function1 prevWriteObserver = previousNested.writeObserver;
            try {
                ((NestedSnapshot) previous).readObserver = SnapshotManager.enterSnapshot(block, prevReadObserver, true);
                ((NestedSnapshot) previous).writeObserver = prevWriteObserver;
                return $this$withoutReadObservation.invoke();
            } finally {
                previousNested.readObserver = prevReadObserver;
                previousNested.writeObserver = prevWriteObserver;
            }
        } else {
            // Otherwise a new nested snapshot is created: directly when there is a ParentSnapshot
            // or no snapshot at all, and through takeNestedSnapshot for any other kind.
            if (previous == null || (previous instanceof ParentSnapshot)) {
                ParentSnapshot parent = previous instanceof ParentSnapshot ? (ParentSnapshot) previous : (ParentSnapshot) null;
                snapshot = new NestedSnapshot(parent, block, null, true, false);
            } else {
                snapshot = previous.takeNestedSnapshot(block);
            }
            // The previous current snapshot is restored before the nested one is disposed, and
            // both steps also run when the block throws.
            try {
                StateSnapshot curSnapshot = snapshot.enter();
                try {
                    return $this$withoutReadObservation.invoke();
                } finally {
                    StateSnapshot.restore(curSnapshot);
                }
            } finally {
                snapshot.dispose();
            }
        }
    }

    // four 15-bit fields with the top bit set
    public static long packRect(int bottom, int top, int end, int start) {
        // Bit layout: bottom in bits 0-14, top in 15-29, end in 30-44 and start in 45-59, with
        // bits 60-62 zero and bit 63 set by Long.MIN_VALUE. Each value is masked to 15 bits, so
        // 32768 becomes 0 and negative inputs lose their sign. packRect(1, 2, 3, 4) equals 1 | 2
        // << 15 | 3 << 30 | 4 << 45 with the top bit set.
        return (long) (top & 0x7FFF) << 15 | bottom & 0x7FFF | (long) (end & 0x7FFF) << 30 | (long) (start & 0x7FFF) << 45
                | Long.MIN_VALUE;
    }

    public static void setSnapshotState(StateSnapshot $this$setCurrent, StateSnapshot previous, Function1 readObserver) {
        // The same object in both arguments is what detachSnapshot returns when it reuses a
        // snapshot, so only the read observer is put back; NestedSnapshot and ReadOnlySnapshot are
        // the only reusable kinds, and anything else is reported. Different objects mean a child
        // was made: the first is restored as current and the second disposed.
        if ($this$setCurrent == previous) {
            if ($this$setCurrent instanceof NestedSnapshot) {
                ((NestedSnapshot) $this$setCurrent).readObserver = readObserver;
                return;
            }
            if ($this$setCurrent instanceof ReadOnlySnapshot) {
                ((ReadOnlySnapshot) $this$setCurrent).readObserver = readObserver;
                return;
            }
            ErrorReporter.reportReuse($this$setCurrent, "Non-transparent snapshot was reused: ");
            return;
        }
        StateSnapshot.restore($this$setCurrent);
        previous.dispose();
    }

    /** Copies the four edges into a new [BoundsRect]. */
    public static final BoundsRect toRectangle(SelectionGraphNode $this$toSelectableNode) {
        return new BoundsRect($this$toSelectableNode.left, $this$toSelectableNode.top, $this$toSelectableNode.right,
                $this$toSelectableNode.bottom);
    }

    public static final void collectSemanticNodes(SemanticsTreeNode node, int depth, SemanticsCollector out) {
        // Depth-first search over an explicit stack with initial capacity 16. Children are
        // appended and the last one is popped first, so siblings are visited in reverse order.
        // Only scrollable nodes are added to out; other visible nodes just contribute their
        // children.
        NodeQueue2 stack = new NodeQueue2(new SemanticsTreeNode[16]);
        List children = node.getChildren(false, false);
        while (true) {
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsTreeNode child = (SemanticsTreeNode) stack.removeAt(size);
                boolean hidden = TypeCasts.isHidden(child);
                SemanticsEntities semanticsEntities = child.config;
                SemanticsPropertyMap props = semanticsEntities.properties;
                // Hidden nodes, nodes with the excluded property and nodes whose bounds in root
                // are empty are dropped with their whole subtree, since their children are never
                // pushed.
                if (!hidden && !props.contains(SemanticPropertyKeys.excluded)) {
                    CoordinatorNode coordinator = child.coordinatorForBounds();
                    if (coordinator == null) {
                        throw Exceptions.illegalState("Expected semantics node to have a coordinator.");
                    }
                    ClipRect boundsInRoot = GeometryUtils.toIntRect(ResultUtils.boundsInRoot(coordinator, true));
                    if (boundsInRoot.left < boundsInRoot.right && boundsInRoot.top < boundsInRoot.bottom) {
                        Function2 scrollBy = (Function2) semanticsEntities.properties.getOrNull(SemanticActionKeys.scrollBy);
                        AxisRange scrollRange = (AxisRange) props.getOrNull(SemanticPropertyKeys.verticalScrollRange);
                        // A node counts as scrollable when it has the scrollBy action and a
                        // vertical scroll range whose maximum is above 0.
                        if (scrollBy != null && scrollRange != null && ((Number) scrollRange.maxValue.get()).floatValue() > 0.0F) {
                            // scrollable node: record it and search its subtree separately
                            int childDepth = 1 + depth;
                            out.add(new SemanticsRecord(child, childDepth, boundsInRoot, coordinator));
                            // The recursive call searches that subtree on its own stack with depth
                            // increased by one. continue skips pushing its children here, so each
                            // node below it is visited only once.
                            collectSemanticNodes(child, childDepth, out);
                            continue;
                        }
                        // break returns to the outer loop, which pushes this child's children
                        // before popping again.
                        children = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }


    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime, and the compiler infers T at call
        // sites without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the path is seen to end; the method never returns normally.
        throw (T) thrown;
    }
}
