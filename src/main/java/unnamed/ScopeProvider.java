/*
 * Lets an implementer hand out a Scope through one getter.
 */
package unnamed;

public interface ScopeProvider {
    Scope getScope();
}
