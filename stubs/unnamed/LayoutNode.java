package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's LayoutNode: a node of the composed tree keeping what the code sets on it
 * (modifier, measure policy, locals, key hash) and, for the material widgets, what they show and
 * the callbacks they take. Nothing is measured or drawn; the tree prints as text.
 */
public class LayoutNode extends wx0 {
    public static final Function0 CONSTRUCTOR = LayoutNode::new;
    public static final Function0 Constructor = CONSTRUCTOR;
    public static final Function0 constructor = CONSTRUCTOR;
    public static final Function0 factory = CONSTRUCTOR;
    public static final Function0 X = CONSTRUCTOR;

    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public UiModifier modifier = ModifierCompanion.INSTANCE;
    public Object measurePolicy;
    public LocalMap locals;
    public int compositeKeyHash;

    /** What a widget is ("Button", "Switch", ...); null for a plain layout or a text. */
    public String kind;
    /** A text's text, an icon's description, a field's value. */
    public String text;
    public Function0 onClick;
    public Boolean checked;
    public Function1 onCheckedChange;
    public Function1 onValueChange;
    /** An AndroidView's view. */
    public android.view.View view;
    public boolean enabled = true;

    public LayoutNode() {
    }

    /** LayoutNode(semanticsId, isVirtual), as a semantics node makes its fake children (compile-only). */
    public LayoutNode(int semanticsId, boolean isVirtual) {
        // Both arguments are ignored, so the node is neither virtual nor given that semantics id.
        // Compose's LayoutNode keeps both.
        this();
    }

    /**
     * Starts a widget: a group of the key around a node of the kind, its shown values cleared for
     * the caller to set; {@link #finish} ends both.
     */
    public static LayoutNode begin(Composer composer, int key, String kind, UiModifier modifier) {
        composer.startReplaceGroup(key);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        LayoutNode node = composer.getNode();
        node.kind = kind;
        node.modifier = modifier == null ? ModifierCompanion.INSTANCE : modifier;
        node.text = null;
        node.onClick = null;
        node.checked = null;
        node.onCheckedChange = null;
        node.onValueChange = null;
        node.enabled = true;
        return node;
    }

    public static void finish(Composer composer) {
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The click of this node: its own, or that of a clickable modifier on it. */
    public Function0 clickAction() {
        if (onClick != null) {
            return onClick;
        }
        for (UiModifier element : modifier.elements()) {
            if (element instanceof Clickable) {
                return ((Clickable) element).onClick;
            }
        }
        return null;
    }

    String describe() {
        String line;
        if ("Icon".equals(kind) && text == null) {
            line = null;
        } else if (kind == null) {
            line = text != null ? text : clickAction() != null ? "[clickable]" : null;
        } else {
            line = "[" + kind + (checked != null ? (checked ? " on" : " off") : "") + (text != null ? " \"" + text + "\"" : "") + "]";
        }
        return line == null || enabled ? line : line + " (disabled)";
    }

    void print(StringBuilder out, int depth) {
        String line = describe();
        if (line != null) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(line).append('\n');
            depth++;
        }
        for (LayoutNode child : children) {
            child.print(out, depth);
        }
    }

    /** What the subtree shows, one line a node, indented by depth. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        print(out, 0);
        return out.toString();
    }

    /** The first node showing exactly this text, else the first whose text contains it. */
    public LayoutNode find(String shown) {
        List<LayoutNode> all = new ArrayList<>();
        collect(all);
        for (LayoutNode node : all) {
            if (shown.equals(node.text)) {
                return node;
            }
        }
        for (LayoutNode node : all) {
            if (node.text != null && node.text.contains(shown)) {
                return node;
            }
        }
        throw new IllegalArgumentException("nothing shows \"" + shown + "\" in:\n" + dump());
    }

    private void collect(List<LayoutNode> out) {
        out.add(this);
        for (LayoutNode child : children) {
            child.collect(out);
        }
    }

    /**
     * From the node showing the text, the nearest node (itself, an ancestor, or under one) that passes the test. An open
     * dialog is modal: only its subtree is searched, and a text inside a passing node (a button's label) goes first.
     */
    LayoutNode nearest(String shown, java.util.function.Predicate<LayoutNode> test) {
        List<LayoutNode> all = new ArrayList<>();
        collect(all);
        LayoutNode scope = this;
        for (LayoutNode node : all) {
            if ("Dialog".equals(node.kind)) {
                scope = node;
            }
        }
        if (scope != this) {
            all.clear();
            scope.collect(all);
            for (LayoutNode node : all) {
                if (!shown.equals(node.text)) {
                    continue;
                }
                for (LayoutNode at = node; at != scope.parent; at = at.parent) {
                    if (test.test(at)) {
                        return at;
                    }
                }
            }
        }
        LayoutNode start = scope.find(shown);
        for (LayoutNode at = start; at != null; at = at.parent) {
            if (test.test(at)) {
                return at;
            }
        }
        for (LayoutNode at = start.parent; at != null; at = at.parent) {
            List<LayoutNode> under = new ArrayList<>();
            at.collect(under);
            for (LayoutNode node : under) {
                if (test.test(node)) {
                    return node;
                }
            }
        }
        throw new IllegalArgumentException("nothing to act on near \"" + shown + "\" in:\n" + dump());
    }

    /** Clicks what shows the text (a button around it, a clickable row). */
    public void click(String shown) {
        nearest(shown, node -> node.clickAction() != null).clickAction().invoke();
    }

    /** Toggles the switch or checkbox of the text (its label or itself). */
    public void toggle(String shown) {
        LayoutNode node = nearest(shown, n -> n.onCheckedChange != null);
        node.onCheckedChange.invoke(!node.checked);
    }

    /** Types into the field showing the text (its label, placeholder or value): the field's value becomes value. */
    public void type(String shown, String value) {
        LayoutNode node = nearest(shown, n -> n.onValueChange != null);
        node.onValueChange.invoke(value);
    }

    /** Layout internals the decompiled node code reaches (kept, not used: nothing is measured here). */
    public final LayoutPassState layoutPass = new LayoutPassState();
    public final Nodes modifiers = new Nodes();

    /** The head of the node's modifier-node chain. */
    public static final class Nodes {
        public KeyEventNode node;
    }

    /** The node's owner (AndroidComposeView); none here. */
    public Object owner;
}
