package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose's ComposeUiNode setters (SetModifier, SetMeasurePolicy, ...): store a value on a node. */
public final class NodeSetter implements Function2 {
    private final byte what;

    NodeSetter(byte what) {
        this.what = what;
    }

    @Override
    public Object invoke(Object target, Object value) {
        LayoutNode node = (LayoutNode) target;
        switch (what) {
            case 0:
                node.modifier = (UiModifier) value;
                break;
            case 1:
                node.measurePolicy = value;
                break;
            case 2:
                node.locals = (LocalMap) value;
                break;
            default:
                node.compositeKeyHash = (Integer) value;
                break;
        }
        return Unit.INSTANCE;
    }
}
