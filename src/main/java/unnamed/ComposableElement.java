/*
 * Modifier element wrapping a two-argument lambda. Equality is by lambda identity and hashCode is
 * the lambda's own. create builds a LambdaNode holding the lambda, and update points an existing
 * node at this lambda instead of creating a new one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ComposableElement extends NodeElement {
    public final Function2 lambda;

    public ComposableElement(Function2 lambda) {
        this.lambda = lambda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ComposableElement) && this.lambda == ((ComposableElement) obj).lambda;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.lambda.hashCode();
    }

    @Override
    public final KeyEventNode create() {
        return new LambdaNode(this.lambda);
    }

    @Override
    public final void update(KeyEventNode node) {
        ((LambdaNode) node).block = this.lambda;
    }
}
