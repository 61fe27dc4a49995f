/*
 * Builds semantics nodes on top of a layout tree and answers tree and geometry queries for them.
 * Each instance pairs a layout node with its unmerged config. It finds its semantic ancestor by
 * walking layout parents, and its children by walking layout children that carry the bit-8 node
 * flag. Nodes where `lookahead` and merging are both on act as roots: their children and resolved
 * config are flattened from descendants through populateStates and collectLookaheadDescendants,
 * which share one scratch list. Synthetic children made by createLookaheadChild have `parent` set,
 * so they report no children and defer coordinator lookup to that parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SemanticsNode {
    public final KeyEventNode node;
    /**
     * Holds the constructor's mergingEnabled argument; together with state.isMergingSemantics it
     * decides isLookaheadRoot, and it is passed on when child and ancestor nodes are built through
     * SemanticsNodeFactory.
     */
    public final boolean lookahead;
    public final LayoutNode layoutNode;
    public final SemanticsEntities state;
    /**
     * Copied from layoutNode.id; createLookaheadChild offsets it to form ids for synthetic
     * children.
     */
    public final int depth;
    /**
     * Only createLookaheadChild sets this here; once set, findLookaheadParent returns it,
     * collectAll returns an empty list and getInnerCoordinator delegates to the ancestor.
     */
    public SemanticsNode parent;

    public SemanticsNode(KeyEventNode outerSemanticsNode, boolean mergingEnabled, LayoutNode layoutNode, SemanticsEntities unmergedConfig) {
        this.node = outerSemanticsNode;
        this.lookahead = mergingEnabled;
        this.layoutNode = layoutNode;
        this.state = unmergedConfig;
        this.depth = layoutNode.id;
    }

    /**
     * Bit 1 of flags turns on the mergingEnabled argument, as the negation of lookahead; bit 2
     * turns off the sorted/synthetic-children pass. For example, flags 0 gives
     * collectChildren(false, true) and flags 3 gives collectChildren(!lookahead, false).
     */
    public static List collectChildrenWithFlags(int flags, SemanticsNode node) {
        return node.collectChildren((flags & 1) != 0 ? !node.lookahead : false, (flags & 2) == 0);
    }

    /**
     * Finds the semantic ancestor and looks for the first active holder in its node chain; if one
     * has a coordinator, returns the given coordinator's box local to it, otherwise retries one
     * ancestor higher. A node with no ancestor yields Rect2.ZERO.
     */
    public final Rect2 measureWithParent(NodeCoordinator coordinator) {
        SemanticsNode lookaheadParent = findLookaheadParent();
        if (lookaheadParent == null) {
            return Rect2.ZERO;
        }
        KeyEventNode parentNode = lookaheadParent.layoutNode.nodes.head;
        KeyEventNode matchedNode;
        // Depth-first walk over the parent's node chain for the first active holder.
        search: {
            // childFlags aggregates the chain below, so a clear bit 8 here means nothing in the
            // chain can match and the walk is skipped.
            if ((parentNode.childFlags & 8) != 0) {
                for (KeyEventNode node = parentNode; node != null; node = node.next) {
                    if ((node.flags & 8) != 0) {
                        KeyEventNode firstChild = node;
                        NodeQueue2 diffQueue = null;
                        // Depth-first walk through delegates. When a delegating node has exactly
                        // one bit-8 child, that child becomes the next node directly with no
                        // queueing. With two or more, the pending node and every later matching
                        // child go to the queue. For example, with matches A and B, A is held
                        // first, then both A and B are queued and the current node becomes null.
                        while (firstChild != null) {
                            if (firstChild instanceof LayoutNodeHolder) {
                                LayoutNodeHolder holder = (LayoutNodeHolder) firstChild;
                                if (holder.isActive()) {
                                    matchedNode = firstChild;
                                    break search;
                                }
                            } else if ((firstChild.flags & 8) != 0 && (firstChild instanceof DelegatingNode)) {
                                DelegatingNode diffNode = (DelegatingNode) firstChild;
                                int visitChild = 0;
                                for (KeyEventNode child = diffNode.delegate; child != null; child = child.next) {
                                    if ((child.flags & 8) != 0) {
                                        visitChild++;
                                        if (visitChild == 1) {
                                            firstChild = child;
                                        } else {
                                            if (diffQueue == null) {
                                                diffQueue = new NodeQueue2(new KeyEventNode[16]);
                                            }
                                            if (firstChild != null) {
                                                diffQueue.add(firstChild);
                                                firstChild = null;
                                            }
                                            diffQueue.add(child);
                                        }
                                    }
                                }
                                // A single match is already the next node; zero or several matches
                                // fall through to take the next pending node, and a null result
                                // ends this subtree.
                                if (visitChild == 1) {
                                    continue;
                                }
                            }
                            firstChild = ComparisonUtils.pop(diffQueue);
                        }
                    }
                    // Stops scanning siblings once no node further down the chain carries bit 8.
                    if ((node.childFlags & 8) == 0) {
                        break;
                    }
                }
            }
            // Reached only when the walk ends with no active holder.
            matchedNode = null;
        }
        LayoutNodeHolder parentNodeTest = (LayoutNodeHolder) matchedNode;
        NodeCoordinator parentCoordinator = parentNodeTest != null ? ComparisonUtils.requireCoordinator(parentNodeTest, 8) : null;
        if (parentCoordinator == null) {
            // Recursion climbs ancestors until a holder with a coordinator is found or the top
            // returns Rect2.ZERO.
            return lookaheadParent.measureWithParent(coordinator);
        }
        return parentCoordinator.localBoundingBoxOf(coordinator, true);
    }

    /**
     * Makes a synthetic child whose config starts with merging and clearing off and is then filled
     * by the callback. Its layout node id is depth plus 1_000_000_000 when a scroll range is
     * given, else plus 2_000_000_000. For example, depth 7 gives 1000000007 or 2000000007. Setting
     * parent marks it synthetic.
     */
    public final SemanticsNode createLookaheadChild(ScrollAxisRange getScrollViewportLength, Function1 resolveRootCoordinates) {
        SemanticsEntities state = new SemanticsEntities();
        state.isMergingSemantics = false;
        state.isClearingSemantics = false;
        // The config is filled before the node is built; the same callback is also wrapped in the
        // ConfigNode.
        resolveRootCoordinates.invoke(state);
        LayoutNode node = new LayoutNode(getScrollViewportLength != null ? depth + 1_000_000_000 : depth + 2_000_000_000, true);
        SemanticsNode outerSemanticsNode = new SemanticsNode(new ConfigNode(resolveRootCoordinates), false, node, state);
        outerSemanticsNode.parent = this;
        return outerSemanticsNode;
    }

    /**
     * Appends in child order, skipping unplaced or deactivated layout nodes. A child with the
     * bit-8 flag becomes a semantics node with this node's lookahead flag; a child without it is
     * transparent, and its own children are searched in its place.
     */
    public final void collectLayoutNodes(LayoutNode container, ArrayList result) {
        NodeQueue2 foldedChildren = container.getChildren();
        Object[] objs = foldedChildren.items;
        int size = foldedChildren.size;
        for (int i = 0; i < size; i++) {
            LayoutNode child = (LayoutNode) objs[i];
            if (child.isPlaced() && !child.isDeactivated) {
                if (child.nodes.has(8)) {
                    SemanticsNode childNode = SemanticsNodeFactory.create(child, lookahead);
                    result.add(childNode);
                } else {
                    collectLayoutNodes(child, result);
                }
            }
        }
    }

    public final NodeCoordinator getInnerCoordinator() {
        if (hasParent()) {
            SemanticsNode lookaheadParent = findLookaheadParent();
            if (lookaheadParent != null) {
                return lookaheadParent.getInnerCoordinator();
            }
            return null;
        }
        // For a non-synthetic node, an active target holder's coordinator wins; otherwise the
        // layout node's inner coordinator is used.
        LayoutNodeHolder layoutNodeWrapper = findTargetNode();
        if (layoutNodeWrapper != null) {
            return ComparisonUtils.requireCoordinator(layoutNodeWrapper, 8);
        }
        return layoutNode.nodes.innerCoordinator;
    }

    /**
     * prefetchResult is a shared scratch list; only the slice this call's collectAll appends is
     * read, because nested calls append further entries past finalSize. Nested roots are kept as
     * children and not entered, clearing nodes are dropped along with their subtrees, and all
     * other nodes are transparent.
     */
    public final void collectLookaheadDescendants(ArrayList prefetchResult, ArrayList result) {
        int initialSize = prefetchResult.size();
        collectAll(prefetchResult, false);
        int finalSize = prefetchResult.size();
        for (int i = initialSize; i < finalSize; i++) {
            SemanticsNode semanticsNode = (SemanticsNode) prefetchResult.get(i);
            if (semanticsNode.isLookaheadRoot()) {
                result.add(semanticsNode);
            } else if (!semanticsNode.state.isClearingSemantics) {
                semanticsNode.collectLookaheadDescendants(prefetchResult, result);
            }
        }
    }

    /**
     * Returns the first active holder in the node chain using the same delegate walk as
     * measureWithParent. When the config merges, it returns immediately on an active preferred
     * holder and otherwise falls back to the first active holder seen.
     */
    public final LayoutNodeHolder findTargetNode() {
        if (!state.isMergingSemantics) {
            KeyEventNode head = layoutNode.nodes.head;
            if ((head.childFlags & 8) != 0) {
                for (KeyEventNode node = head; node != null; node = node.next) {
                    if ((node.flags & 8) != 0) {
                        KeyEventNode firstChild = node;
                        NodeQueue2 stack = null;
                        while (firstChild != null) {
                            if (firstChild instanceof LayoutNodeHolder) {
                                LayoutNodeHolder target = (LayoutNodeHolder) firstChild;
                                if (target.isActive()) return target;
                            } else if ((firstChild.flags & 8) != 0 && (firstChild instanceof DelegatingNode)) {
                                DelegatingNode delegatingNode = (DelegatingNode) firstChild;
                                int visited = 0;
                                for (KeyEventNode child = delegatingNode.delegate; child != null; child = child.next) {
                                    if ((child.flags & 8) != 0) {
                                        visited++;
                                        if (visited == 1) {
                                            firstChild = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeQueue2(new KeyEventNode[16]);
                                            }
                                            if (firstChild != null) {
                                                stack.add(firstChild);
                                                firstChild = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                if (visited == 1) {
                                    continue;
                                }
                            }
                            firstChild = ComparisonUtils.pop(stack);
                        }
                    }
                    if ((node.childFlags & 8) == 0) break;
                }
            }
            return null;
        } else {
            KeyEventNode head = layoutNode.nodes.head;
            if ((head.childFlags & 8) == 0) {
                return null;
            } else {
                // A preferred active holder wins; otherwise the first active one found.
                LayoutNodeHolder firstFound = null;
                for (KeyEventNode node = head; node != null; node = node.next) {
                    if ((node.flags & 8) != 0) {
                        KeyEventNode firstChild = node;
                        NodeQueue2 stack = null;
                        while (firstChild != null) {
                            boolean sansLookaheadTarget = true;
                            if (firstChild instanceof LayoutNodeHolder) {
                                LayoutNodeHolder target = (LayoutNodeHolder) firstChild;
                                if (target.isActive()) {
                                    if (target.isPreferred()) {
                                        return target;
                                    }
                                    if (firstFound == null) {
                                        firstFound = target;
                                    }
                                }
                                // In merging mode a holder is never expanded as a delegating node,
                                // even when it also has bit 8.
                                sansLookaheadTarget = false;
                            }
                            if (sansLookaheadTarget && (firstChild.flags & 8) != 0 && (firstChild instanceof DelegatingNode)) {
                                DelegatingNode delegatingNode = (DelegatingNode) firstChild;
                                int visited = 0;
                                for (KeyEventNode child = delegatingNode.delegate; child != null; child = child.next) {
                                    if ((child.flags & 8) != 0) {
                                        visited++;
                                        if (visited == 1) {
                                            firstChild = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeQueue2(new KeyEventNode[16]);
                                            }
                                            if (firstChild != null) {
                                                stack.add(firstChild);
                                                firstChild = null;
                                            }
                                            stack.add(child);
                                        }
                                    }
                                }
                                if (visited == 1) {
                                    continue;
                                }
                            }
                            firstChild = ComparisonUtils.pop(stack);
                        }
                    }
                    // Once nothing further down carries bit 8, the first active holder seen so
                    // far, or null, is the answer.
                    if ((node.childFlags & 8) == 0) return firstFound;
                }
                return firstFound;
            }
        }
    }

    /**
     * Returns bounds relative to the root coordinator; a missing coordinator or a detached node
     * gives Rect2.ZERO.
     */
    public final Rect2 measureInner() {
        NodeCoordinator coordinator = getInnerCoordinator();
        if (coordinator != null) {
            NodeCoordinator wrapperOrNull = coordinator.getNode().isAttached ? coordinator : null;
            if (wrapperOrNull != null) {
                return ResultUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, true);
            }
            return Rect2.ZERO;
        }
        return Rect2.ZERO;
    }

    /**
     * Same coordinator choice as measureInner, but the bounds are in window coordinates.
     */
    public final Rect2 measureOuter() {
        NodeCoordinator coordinator = getInnerCoordinator();
        if (coordinator != null) {
            NodeCoordinator wrapperOrNull = coordinator.getNode().isAttached ? coordinator : null;
            if (wrapperOrNull != null) {
                return ResultUtils.boundsInWindow(coordinator, true);
            }
            return Rect2.ZERO;
        }
        return Rect2.ZERO;
    }

    /**
     * A clearing node has no children unless mergingEnabled is set. A root gets its flattened
     * descendants, with `result` used only as scratch. Others get their direct children from
     * collectAll.
     */
    public final List collectChildren(boolean mergingEnabled, boolean sortedWithFakeChildren) {
        if (!mergingEnabled && state.isClearingSemantics) {
            return Default.EMPTY;
        }
        ArrayList result = new ArrayList();
        if (isLookaheadRoot()) {
            ArrayList filteredDescendants = new ArrayList();
            collectLookaheadDescendants(result, filteredDescendants);
            return filteredDescendants;
        } else {
            return collectAll(result, sortedWithFakeChildren);
        }
    }

    /**
     * A root returns a copy of its config with every non-root descendant's config merged in; other
     * nodes return their own config object.
     */
    public final SemanticsEntities getResolvedState() {
        if (!isLookaheadRoot()) return state;
        SemanticsEntities props = state.copy();
        populateStates(new ArrayList(), props);
        return props;
    }

    /**
     * When merging is on, the nearest ancestor whose config merges comes first; otherwise, or if
     * there is none, the nearest ancestor with the bit-8 flag is used. The result is built through
     * SemanticsNodeFactory with this node's lookahead flag.
     */
    public final SemanticsNode findLookaheadParent() {
        SemanticsNode cached = parent;
        if (cached != null) {
            return cached;
        }
        LayoutNode parentLayoutNode = layoutNode;
        boolean mergingEnabled = lookahead;
        LayoutNode result;
        // When merging, the nearest merging ancestor comes first; otherwise any ancestor with semantics.
        search: {
            if (mergingEnabled) {
                for (LayoutNode scanParent = parentLayoutNode.getParent(); scanParent != null; scanParent = scanParent.getParent()) {
                    SemanticsEntities config = scanParent.getSemanticsConfig();
                    if (config != null && config.isMergingSemantics) {
                        result = scanParent;
                        break search;
                    }
                }
            }
            result = null;
        }
        if (result == null) {
            LayoutNode searchParent = parentLayoutNode.getParent();
            while (searchParent != null) {
                if (searchParent.nodes.has(8)) {
                    result = searchParent;
                    break;
                }
                searchParent = searchParent.getParent();
            }
        }
        if (result == null) {
            return null;
        }
        return SemanticsNodeFactory.create(result, mergingEnabled);
    }

    public final Rect2 measureSelf() {
        LayoutNodeHolder nodeWrapper = findTargetNode();
        // With no target holder, the layout node's own inner coordinator bounds are used.
        if (nodeWrapper == null) return layoutNode.nodes.innerCoordinator.getBounds();
        KeyEventNode headCheckable = ((KeyEventNode) nodeWrapper).node;
        // Only whether the layout-bounds property is present matters, not its value.
        Object prop = state.props.get(SemanticsProperties.layoutBoundsKey);
        return BoundsCalculator.boundsOf(headCheckable, prop != null, true);
    }

    public final boolean hasParent() {
        return parent != null;
    }

    public final boolean isLookaheadRoot() {
        return lookahead && state.isMergingSemantics;
    }

    /**
     * The parameter `state` is the accumulator and `this.state` is this node's own config. A
     * clearing node contributes nothing below it. Each non-root child's config is merged and its
     * subtree recursed, while nested roots and their subtrees are skipped. The slice bounds work
     * as in collectLookaheadDescendants.
     */
    public final void populateStates(ArrayList prefetchResult, SemanticsEntities state) {
        if (!this.state.isClearingSemantics) {
            int initialSize = prefetchResult.size();
            collectAll(prefetchResult, false);
            int finalSize = prefetchResult.size();
            for (int i = initialSize; i < finalSize; i++) {
                SemanticsNode semanticsNode = (SemanticsNode) prefetchResult.get(i);
                if (!semanticsNode.isLookaheadRoot()) {
                    state.mergeChild(semanticsNode.state);
                    semanticsNode.populateStates(prefetchResult, state);
                }
            }
        }
    }

    /**
     * Appends to and returns the list passed in; synthetic nodes add nothing. With
     * sortedWithFakeChildren on a merging node that has at least one child, a scroll range appends
     * a synthetic child at the end, and a content description inserts one at the front. For
     * example, one real child with both properties present gives [description, child, scroll].
     */
    public final List collectAll(ArrayList fakeNodes, boolean sortedWithFakeChildren) {
        if (hasParent()) {
            return Default.EMPTY;
        }
        collectLayoutNodes(layoutNode, fakeNodes);
        if (sortedWithFakeChildren) {
            SemanticsEntities config = state;
            SemanticsPropertyMap props = config.props;
            Object prop = props.get(SemanticsActions.scrollAxisRange);
            ScrollAxisRange scrollProperties = (ScrollAxisRange) (prop != null ? prop : null);
            if (scrollProperties != null && state.isMergingSemantics && !fakeNodes.isEmpty()) {
                fakeNodes.add(createLookaheadChild(scrollProperties, new RangeAction(scrollProperties, (byte) 21)));
            }
            PropertyKey label = SemanticsActions.contentDescription;
            if (props.contains(label) && !fakeNodes.isEmpty() && state.isMergingSemantics) {
                Object activeFunc = props.get(label);
                List contentDescription = (List) activeFunc;
                // Only the first description string is used; a null list, an empty list or a null
                // first entry adds no synthetic node.
                String activeFuncLabel = contentDescription != null ? (String) Collections2.firstOrNull(contentDescription) : null;
                if (activeFuncLabel != null) {
                    SemanticsNode fakeNodeParent = createLookaheadChild(null, new TextAction(activeFuncLabel, (byte) 8));
                    fakeNodes.add(0, fakeNodeParent);
                }
            }
        }
        return fakeNodes;
    }
}
