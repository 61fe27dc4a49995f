package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for Compose's Composer (androidx.compose.runtime.ComposerImpl) and its Composition.
 * Composable bodies run against a tree of groups; each group keeps its remembered values in slots
 * by position, so state survives recomposition. A write to a state read by the last pass schedules
 * a new pass of the whole content on the main looper; bodies are never skipped, so a pass shows
 * the current state. Node groups build the LayoutNode tree under {@link #root}.
 */
public class Composer {
    /** The composition running on this thread right now, for state reads. */
    static Composer current;
    static final Set<Composer> live = Collections.newSetFromMap(new IdentityHashMap<>());

    static final class Group {
        final int key;
        final Object objectKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        LayoutNode node;
        ScopeUpdate scope;

        Group(int key, Object objectKey) {
            this.key = key;
            this.objectKey = objectKey;
        }
    }

    /** Where the composer stands in the group tree; pushed by every group start. */
    static final class Frame {
        Group group;
        int kid;
        int slot;
        boolean inserting;
        LocalMap locals;
        long hash;
        LayoutNode nodeParent;
    }

    public final LayoutNode root = new LayoutNode();
    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public Function2 content;
    LocalMap parentLocals = LocalMap.EMPTY;
    final Set<Object> reads = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scheduled;
    private boolean composing;
    private Group rootGroup = new Group(0, null);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame frame;

    public boolean inserting;
    public boolean S;
    public long compoundKeyHash;
    public long T;
    public long compositeKeyHash;

    /** Composes content now and keeps it up to date until {@link #dispose}. */
    public void setContent(Function2 content) {
        this.content = content;
        live.add(this);
        recompose();
    }

    /**
     * Every pass reruns the whole content from the root and rebuilds the node tree, where Compose
     * reruns only the restart scopes that were invalidated.
     */
    public void recompose() {
        scheduled = false;
        if (content == null) {
            return;
        }
        Composer outer = current;
        current = this;
        composing = true;
        reads.clear();
        stack.clear();
        frame = new Frame();
        frame.group = rootGroup;
        frame.locals = parentLocals;
        frame.nodeParent = root;
        root.children.clear();
        setInserting(rootGroup.kids.isEmpty());
        setHash(0);
        try {
            content.invoke(this, 1);
            forget(rootGroup.kids, frame.kid);
        } finally {
            composing = false;
            current = outer;
        }
    }

    /** Schedules a new pass on the main looper, once. */
    public void invalidate() {
        if (!scheduled && content != null) {
            scheduled = true;
            // A plain Handler post on the main looper, where Compose's Recomposer runs
            // invalidations on the next frame.
            handler.post(this::recompose);
        }
    }

    public void dispose() {
        live.remove(this);
        content = null;
        forget(rootGroup.kids, 0);
        rootGroup = new Group(0, null);
        root.children.clear();
        CoroutineScopeKt.cancel(coroutineScope, null);
    }

    /** Called by a state when it is read; compositions run on the main thread. */
    static void recordRead(Object state) {
        // Reads are recorded only on the main looper during a pass, and for the composer as a
        // whole, where Compose records them per restart scope.
        if (current != null && current.composing && Looper.myLooper() == Looper.getMainLooper()) {
            current.reads.add(state);
        }
    }

    /** Called by a state when it is written, on any thread: what read it is recomposed on the main thread. */
    static void recordWrite(Object state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> recordWrite(state));
            return;
        }
        // Each live composer that read the state is redone in full; Compose invalidates only the
        // scopes that read it.
        for (Composer composer : new ArrayList<>(live)) {
            if (composer.reads.contains(state)) {
                composer.invalidate();
            }
        }
    }

    private void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    private void setHash(long value) {
        compoundKeyHash = value;
        T = value;
        compositeKeyHash = value;
    }

    // Groups

    public void start(int key, Object objectKey) {
        ArrayList<Group> kids = frame.group.kids;
        Group group = null;
        for (int i = frame.kid; i < kids.size(); i++) {
            Group candidate = kids.get(i);
            if (candidate.key == key && Objects.equals(candidate.objectKey, objectKey)) {
                group = kids.remove(i);
                break;
            }
        }
        boolean created = group == null;
        if (created) {
            group = new Group(key, objectKey);
        }
        kids.add(frame.kid++, group);
        stack.add(frame);
        Frame next = new Frame();
        next.group = group;
        next.inserting = inserting;
        next.locals = frame.locals;
        next.hash = compoundKeyHash;
        next.nodeParent = frame.nodeParent;
        frame = next;
        if (created) {
            setInserting(true);
        }
        setHash(Long.rotateLeft(compoundKeyHash, 3) ^ key ^ (objectKey == null ? 0 : objectKey.hashCode()));
    }

    /** Ends the current group; groups and slots not reached in this pass are forgotten. */
    public void end(boolean isNode) {
        Frame done = frame;
        forget(done.group.kids, done.kid);
        ArrayList<Object> slots = done.group.slots;
        while (slots.size() > done.slot) {
            forgetValue(slots.remove(slots.size() - 1));
        }
        frame = stack.remove(stack.size() - 1);
        setInserting(done.inserting);
        setHash(done.hash);
    }

    private static void forget(ArrayList<Group> kids, int from) {
        while (kids.size() > from) {
            Group group = kids.remove(kids.size() - 1);
            forget(group.kids, 0);
            for (Object value : group.slots) {
                forgetValue(value);
            }
        }
    }

    private static void forgetValue(Object value) {
        if (value instanceof RememberObserver) {
            ((RememberObserver) value).onForgotten();
        }
    }

    public void startGroup(int key) {
        start(key, null);
    }

    public void startReplaceGroup(int key) {
        start(key, null);
    }

    public void startReplaceableGroup(int key) {
        start(key, null);
    }

    public void Z(int key) {
        start(key, null);
    }

    /** start(key, kind, objectKey, data) of the runtime: a group keyed by an object too. */
    public void V(int key, int kind, Object objectKey, Object data) {
        start(key, objectKey);
    }

    public void startMovableGroup(int key, Object objectKey) {
        start(key, objectKey);
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void endReplaceableGroup() {
        end(false);
    }

    public void endMovableGroup() {
        end(false);
    }

    public Composer startRestartGroup(int key) {
        start(key, null);
        if (frame.group.scope == null) {
            frame.group.scope = new ScopeUpdate(this);
        }
        return this;
    }

    public void a0(int key) {
        startRestartGroup(key);
    }

    public ScopeUpdate endRestartGroup() {
        ScopeUpdate scope = frame.group.scope;
        end(false);
        return scope;
    }

    public ScopeUpdate t() {
        return endRestartGroup();
    }

    /** Whether a body runs: always, as passes are never skipped. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // Always true, so bodies never skip even when their parameters are unchanged; Compose's
        // version can return false and let the group be skipped.
        return true;
    }

    public boolean R(int flags, boolean parametersChanged) {
        return true;
    }

    public boolean getSkipping() {
        // Always false, where Compose reports true while it may skip unchanged groups.
        return false;
    }

    /** Keeps what the current group holds, as a skipped body would. */
    public void skipToGroupEnd() {
        frame.kid = frame.group.kids.size();
        frame.slot = frame.group.slots.size();
    }

    public void U() {
        skipToGroupEnd();
    }

    public void skipCurrentGroup() {
        if (frame.kid < frame.group.kids.size()) {
            frame.kid++;
        }
    }

    public boolean isInserting() {
        return inserting;
    }

    // Slots

    /** The next slot's value; when inserting, Empty without taking a slot (updateRememberedValue adds it). */
    public Object rememberedValue() {
        if (inserting) {
            return ComposerCompanion.Empty;
        }
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slot == slots.size()) {
            slots.add(ComposerCompanion.Empty);
        }
        return slots.get(frame.slot++);
    }

    public Object O() {
        return rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        Object old = ComposerCompanion.Empty;
        if (inserting) {
            frame.group.slots.add(frame.slot++, value);
        } else {
            old = frame.group.slots.set(frame.slot - 1, value);
        }
        // onRemembered and onForgotten run at once in the middle of the pass, while Compose
        // dispatches them only after the composition has been applied.
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) {
                ((RememberObserver) value).onRemembered();
            }
        }
    }

    public void j0(Object value) {
        updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        if (!Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean h(Object value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean e(long value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    // Nodes

    public void startReusableNode() {
        start(125, null);
    }

    public void startNode() {
        start(125, null);
    }

    public void c0() {
        startReusableNode();
    }

    public void createNode(Function0 factory) {
        frame.group.node = (LayoutNode) factory.invoke();
        useNode();
    }

    public void k(Function0 factory) {
        createNode(factory);
    }

    /** Takes up the current node group's node; its children are collected again in this pass. */
    public void useNode() {
        LayoutNode node = frame.group.node;
        node.children.clear();
        node.parent = frame.nodeParent;
        frame.nodeParent.children.add(node);
        frame.nodeParent = node;
    }

    public void m0() {
        useNode();
    }

    public void endNode() {
        end(true);
    }

    public void endNode(boolean isNode) {
        end(true);
    }

    /** The node the current node group made. */
    public LayoutNode getNode() {
        return frame.nodeParent;
    }

    /** Runs a node setter on the current node. */
    public void apply(Object value, Function2 block) {
        block.invoke(frame.nodeParent, value);
    }

    // Composition locals

    public Object consume(CompositionLocalKey local) {
        return frame.locals.get(local);
    }

    public Object j(CompositionLocalKey local) {
        return consume(local);
    }

    public LocalMap currentCompositionLocalMap() {
        return frame.locals;
    }

    public LocalMap currentLocals() {
        return frame.locals;
    }

    public LocalMap currentLocalMap() {
        return frame.locals;
    }

    public LocalMap localsMap() {
        return frame.locals;
    }

    public LocalMap getCurrentLocalMap() {
        return frame.locals;
    }

    public LocalMap currentCompositionContext() {
        return frame.locals;
    }

    public LocalMap getCompositionContext() {
        return frame.locals;
    }

    public LocalMap l() {
        return frame.locals;
    }

    /** Opens a group whose content sees the given values for their locals. */
    public void startProviders(ProvidedValue[] values) {
        start(201, null);
        frame.locals = frame.locals.plus(values);
    }

    public void endProviders() {
        end(false);
    }

    /** Composition inspection (tooling): the slot table, the composer's id and its current group path (none here). */
    public final SlotTable slotTable = new SlotTable();
    public int id;

    public java.util.List currentPath() {
        return java.util.Collections.emptyList();
    }
}
