/*
 * Modifier element that creates and updates a ScopedKeyNode with its scope and parameter function.
 * Equality and hashing use the scope's identity and the key, but not the function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ScopedKeyElement extends NodeElement {
    public final ScopeHolder scope;
    public final Function2 params;
    public final Object key;

    public ScopedKeyElement(ScopeHolder scopeHolder, Function2 function2, Object obj) {
        this.scope = scopeHolder;
        this.params = function2;
        this.key = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScopedKeyElement.class != obj.getClass()) {
            return false;
        }
        ScopedKeyElement scopedKeyElement = (ScopedKeyElement) obj;
        // params is left out of this comparison, so two elements that differ only in their
        // function compare equal. key must be non-null, or this call throws.
        return this.scope == scopedKeyElement.scope && this.key.equals(scopedKeyElement.key);
    }

    @Override
    public final KeyEventNode create() {
        // A new node gets the scope and function but not the key.
        ScopedKeyNode node = new ScopedKeyNode();
        node.scope = this.scope;
        node.params = this.params;
        return node;
    }

    @Override
    public final void update(KeyEventNode keyEventNode) {
        // Reuses an existing node by overwriting both fields instead of building a replacement.
        ScopedKeyNode scopedKeyNode = (ScopedKeyNode) keyEventNode;
        scopedKeyNode.scope = this.scope;
        scopedKeyNode.params = this.params;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + HashMixer.mixBoolean(this.scope.hashCode() * 31, 31, false);
    }
}
