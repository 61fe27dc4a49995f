/*
 * An element holding a Repository. It creates ValueNode instances that carry the Repository and
 * pushes a changed Repository into an existing node. Equality and hashing depend only on the
 * Repository.
 */
package unnamed;

final class ValueElement extends NodeElement {
    public final Repository value;

    public ValueElement(final Repository value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ValueElement && Intrinsics.areEqual(((ValueElement)o).value, this.value));
    }

    @Override
    public KeyEventNode createNode() {
        final ValueNode valueNode = new ValueNode();
        valueNode.value = this.value;
        return valueNode;
    }

    @Override
    public void updateNode(final KeyEventNode keyEventNode) {
        final ValueNode valueNode = (ValueNode)keyEventNode;
        if (!Intrinsics.areEqual(valueNode.value, this.value)) {
            // dispatchUpdate runs before the new value is stored, so the node still holds the old
            // Repository at that moment. Nothing is dispatched when the values are equal.
            valueNode.dispatchUpdate();
            valueNode.value = this.value;
        }
    }

    @Override
    public int hashCode() {
        // The hash is derived from the Repository alone, keeping it consistent with equals.
        return this.value.hashCode() * 31;
    }
}
