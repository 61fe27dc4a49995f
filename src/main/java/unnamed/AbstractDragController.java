/*
 * Tracks a pointer gesture and hands a bounds source to a BoundsService found as a local value.
 * onInputEvent reacts only to the Main pass and to the first pointer of an accepted type. Phase 4
 * sets pending and runs dispatchUpdate, and phase 5 runs flushPending. dispatchUpdate may call
 * applyInheritedOwner, which picks an owner from a node found by traversal or falls back to its
 * own. flushPending, also run on detach and cancel, either reapplies a found controller's owner or
 * sets the source to null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Ref;

public abstract class AbstractDragController extends KeyEventNode implements PointerInputHandler, TraversalNode, LocalConsumerNode {
    /**
     * Set only on phase 4, so flushPending does nothing for a phase 5, detach or cancel that had
     * no phase 4 before it.
     */
    public boolean pending;
    public IconOwner owner;
    public BoundsAnchor anchor;

    public AbstractDragController(IconOwner input, BoundsAnchor drag) {
        anchor = drag;
        owner = input;
    }

    @Override
    public final void onInputEvent(PointerEventData e, ChatArgs p, long ts) {
        if (p != ChatArgs.Main) return;
        List pointers = e.pointers;
        for (int i = 0; i < pointers.size(); i++) {
            PointerChange pointer = (PointerChange) pointers.get(i);
            // isAcceptedType rejects types 3 and 4 by default; subclasses can override it to
            // change which pointers count.
            if (!isAcceptedType(pointer.type)) continue;
            // Only the first accepted pointer decides what happens
            int phase = e.phase;
            if (phase == 4) {
                pending = true;
                dispatchUpdate();
            } else if (phase == 5) {
                flushPending();
            }
            break;
        }
    }

    @Override
    public final void onDetach() {
        flushPending();
    }

    @Override
    public final void onCancel() {
        flushPending();
    }

    /**
     * The OwnerVisitor fills holder during the traversal, and its element is cast to
     * AbstractDragController.
     */
    public final void applyInheritedOwner() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        NodeTraversal.handleTextClick(this, new OwnerVisitor(holder));
        AbstractDragController parent = (AbstractDragController) holder.element;

        // Falls back to this node's own owner when the found node has none
        IconOwner next = parent != null ? parent.owner : null;
        if (next == null) {
            next = owner;
        }

        setBoundsSource(next);
    }

    /**
     * Does nothing when no BoundsService is provided. Otherwise it requires the provider to be a
     * BoundsServiceImpl, because the cast fails for any other implementation.
     */
    public void setBoundsSource(BoundsSource source) {
        BoundsService provider = (BoundsService) ComparisonUtils.localValue(this, Locals.boundsService);
        if (provider != null) {
            ((BoundsServiceImpl) provider).source = source;
        }
    }

    /**
     * applyInheritedOwner runs only if holder.enabled is still true once FlagVisitor has visited
     * the nodes.
     */
    public final void dispatchUpdate() {
        FlagHolder holder = new FlagHolder();
        holder.enabled = true;

        NodeTraversal.traverseNodes(this, new FlagVisitor(holder, (byte) 1));

        if (holder.enabled) {
            applyInheritedOwner();
        }
    }

    public boolean isAcceptedType(int type) {
        return type != 3 && type != 4;
    }

    public final void flushPending() {
        if (!pending) return;
        pending = false;

        // pending is cleared even when the node is detached, so a later flush cannot repeat the
        // work.
        if (!attached) return;

        Ref.ObjectRef holder = new Ref.ObjectRef();
        NodeTraversal.handleTextClick(this, new NodeVisitor(holder, (byte) 2));

        AbstractDragController parent = (AbstractDragController) holder.element;
        // A controller found by the traversal takes over and applies its inherited owner. With
        // none found, the bounds source is cleared.
        if (parent != null) {
            parent.applyInheritedOwner();
        } else {
            setBoundsSource(null);
        }
    }

    @Override
    public final long computeInsets() {
        // Without an anchor, no insets are reported.
        if (anchor == null) {
            return DefaultValues.ZERO_PACKED;
        }

        Density d = ComparisonUtils.requireHost(this).density;
        int bits = DefaultValues.ZERO;

        // The two 10f values and the two 40f values each pass through the host's density before
        // they are packed, in this order.
        int container = d.toPixels(10f);
        int top = d.toPixels(40f);
        int vertical = d.toPixels(10f);
        int horizontal = d.toPixels(40f);

        return FoxUtilsKt.packRectBits(container, top, vertical, horizontal);
    }
}
