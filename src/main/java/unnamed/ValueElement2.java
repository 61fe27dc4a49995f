/*
 * An element that carries a HorizontalBias into a BiasNode: create builds a node holding the bias,
 * and update overwrites that bias on every call without comparing. Equality follows
 * HorizontalBias.equals, and the hash comes from its float bias value.
 */
package unnamed;

public final class ValueElement2 extends NodeElement {
    public final HorizontalBias bias;

    public ValueElement2(HorizontalBias horizontalBias) {
        this.bias = horizontalBias;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueElement2)) {
            // Any other type is replaced by null, so the cast below cannot fail and the method
            // returns false.
            other = null;
        }
        ValueElement2 element = (ValueElement2) other;
        if (element == null) {
            return false;
        }
        return this.bias.equals(element.bias);
    }

    @Override
    public final KeyEventNode create() {
        BiasNode node = new BiasNode();
        node.bias = this.bias;
        return node;
    }

    @Override
    public final void update(KeyEventNode keyEventNode) {
        BiasNode node = (BiasNode) keyEventNode;
        node.bias = this.bias;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias.bias);
    }
}
